package net.melsara.ai.ui;

import kotlin.jvm.functions.Function1;

/**
 * Body of the lambdas that onClickDelete hands to the list's removeIf.
 */
public final class QuestionHistoryViewModel$onClickDelete$1 {
    private QuestionHistoryViewModel$onClickDelete$1() {
    }

    /**
     * A null or non-Boolean handler result throws when cast or unboxed, so handlers must return a
     * Boolean.
     */
    public static boolean filterDeleted(Object item, Function1<Object, Object> handler) {
        return (Boolean) handler.invoke(item);
    }

    public static boolean matchDeleted(Object item, Function1<Object, Object> handler) {
        return (Boolean) handler.invoke(item);
    }
}
