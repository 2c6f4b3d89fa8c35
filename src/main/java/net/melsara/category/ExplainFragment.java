/*
 * Declares a subclass with no members; all behavior comes from Hilt_ExplainFragment.
 */
package net.melsara.category;

public class ExplainFragment extends Hilt_ExplainFragment {
}
