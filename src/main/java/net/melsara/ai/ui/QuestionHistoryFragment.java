/*
 * Declares a subclass with no members; all behavior comes from Hilt_QuestionHistoryFragment.
 */
package net.melsara.ai.ui;

public class QuestionHistoryFragment extends Hilt_QuestionHistoryFragment {
}
