package net.melsara.ai.ui;

import lib.page.core.bt1;

/**
 * Body of the lambdas that saveEvaluateQuestion hands to the save task.
 */
public final class CounselResponseViewModel$saveEvaluateQuestion$1 {
    private CounselResponseViewModel$saveEvaluateQuestion$1() {
    }

    public static void onSaveComplete(Object result, bt1 handler) {
        handler.invoke(result);
    }

    public static void onSaveSuccess(Object result, bt1 handler) {
        handler.invoke(result);
    }
}
