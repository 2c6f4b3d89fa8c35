/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener: each success result goes, with
 * the stored handler, to CounselResponseViewModel$saveEvaluateQuestion$1.onSaveComplete.
 */
package net.melsara.ai.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class CounselResponseSaveCompleteListener implements OnSuccessListener {
    public final Function1<Object, Object> handler;

    public CounselResponseSaveCompleteListener(Function1<Object, Object> handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        CounselResponseViewModel$saveEvaluateQuestion$1.onSaveComplete(result, handler);
    }
}
