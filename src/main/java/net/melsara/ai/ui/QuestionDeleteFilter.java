package net.melsara.ai.ui;

import java.util.function.Predicate;

import lib.page.core.bt1;

/**
 * Predicate form of filterDeleted; each item is tested against the same handler.
 */
public final class QuestionDeleteFilter implements Predicate {
    public final bt1 handler;

    public QuestionDeleteFilter(bt1 handler) {
        this.handler = handler;
    }

    @Override
    public final boolean test(Object item) {
        return QuestionHistoryViewModel$onClickDelete$1.filterDeleted(item, handler);
    }
}
