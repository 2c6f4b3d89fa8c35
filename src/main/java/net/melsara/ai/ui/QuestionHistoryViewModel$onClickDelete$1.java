package net.melsara.ai.ui;

import lib.page.core.bt1;

/**
 * Body of the lambdas that onClickDelete hands to the list's removeIf.
 */
public final class QuestionHistoryViewModel$onClickDelete$1 {
    private QuestionHistoryViewModel$onClickDelete$1() {
    }

    public static boolean filterDeleted(Object item, bt1 handler) {
        return (Boolean) handler.invoke(item);
    }

    public static boolean matchDeleted(Object item, bt1 handler) {
        return (Boolean) handler.invoke(item);
    }
}
