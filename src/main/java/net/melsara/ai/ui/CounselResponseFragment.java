/*
 * Declares a subclass with no members; all behavior comes from Hilt_CounselResponseFragment.
 */
package net.melsara.ai.ui;

public class CounselResponseFragment extends Hilt_CounselResponseFragment {
}
