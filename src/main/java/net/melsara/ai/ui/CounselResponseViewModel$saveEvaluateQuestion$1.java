package net.melsara.ai.ui;

import kotlin.jvm.functions.Function1;

/**
 * Body of the lambdas that saveEvaluateQuestion hands to the save task.
 */
public final class CounselResponseViewModel$saveEvaluateQuestion$1 {
    private CounselResponseViewModel$saveEvaluateQuestion$1() {
    }

    /**
     * Passes the result through unchanged. The handler's return value is dropped, and its
     * exceptions reach the caller.
     */
    public static void onSaveComplete(Object result, Function1<Object, Object> handler) {
        handler.invoke(result);
    }

    public static void onSaveSuccess(Object result, Function1<Object, Object> handler) {
        handler.invoke(result);
    }
}
