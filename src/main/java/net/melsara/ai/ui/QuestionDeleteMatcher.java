/*
 * Adapts a Kotlin Function1 to a java.util.function.Predicate; test() returns what
 * QuestionHistoryViewModel$onClickDelete$1.matchDeleted decides for the item and the stored
 * handler.
 */
package net.melsara.ai.ui;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class QuestionDeleteMatcher implements Predicate {
    public final Function1<Object, Object> handler;

    public QuestionDeleteMatcher(Function1<Object, Object> handler) {
        this.handler = handler;
    }

    @Override
    public final boolean test(Object item) {
        return QuestionHistoryViewModel$onClickDelete$1.matchDeleted(item, handler);
    }
}
