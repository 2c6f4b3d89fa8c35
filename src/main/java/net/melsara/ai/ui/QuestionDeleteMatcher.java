package net.melsara.ai.ui;

import java.util.function.Predicate;

import lib.page.core.bt1;

/**
 * Predicate form of matchDeleted, testing each item with the held handler.
 */
public final class QuestionDeleteMatcher implements Predicate {
    public final bt1 handler;

    public QuestionDeleteMatcher(bt1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean test(Object item) {
        return QuestionHistoryViewModel$onClickDelete$1.matchDeleted(item, handler);
    }
}
