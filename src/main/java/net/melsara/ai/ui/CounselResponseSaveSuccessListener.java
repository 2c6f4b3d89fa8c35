/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener: every success result is passed,
 * along with the stored handler, to CounselResponseViewModel$saveEvaluateQuestion$1.onSaveSuccess.
 */
package net.melsara.ai.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class CounselResponseSaveSuccessListener implements OnSuccessListener {
    public final Function1<Object, Object> handler;

    public CounselResponseSaveSuccessListener(Function1<Object, Object> handler) {
        this.handler = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        CounselResponseViewModel$saveEvaluateQuestion$1.onSaveSuccess(result, handler);
    }
}
