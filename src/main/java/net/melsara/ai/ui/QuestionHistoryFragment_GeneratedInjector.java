/*
 * An interface with one void method taking a QuestionHistoryFragment.
 */
package net.melsara.ai.ui;

public interface QuestionHistoryFragment_GeneratedInjector {
  void injectQuestionHistoryFragment(QuestionHistoryFragment fragment);
}
