package net.melsara.ai.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import lib.page.core.bt1;

/**
 * Adapts an OnSuccessListener to onSaveComplete, passing the result and the handler held here.
 */
public final class CounselResponseSaveCompleteListener implements OnSuccessListener {
    public final bt1 handler;

    public CounselResponseSaveCompleteListener(bt1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        CounselResponseViewModel$saveEvaluateQuestion$1.onSaveComplete(result, handler);
    }
}
