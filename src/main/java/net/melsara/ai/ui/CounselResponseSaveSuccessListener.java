package net.melsara.ai.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import lib.page.core.bt1;

/**
 * Adapts an OnSuccessListener to onSaveSuccess, forwarding the result with the held handler.
 */
public final class CounselResponseSaveSuccessListener implements OnSuccessListener {
    public final bt1 handler;

    public CounselResponseSaveSuccessListener(bt1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        CounselResponseViewModel$saveEvaluateQuestion$1.onSaveSuccess(result, handler);
    }
}
