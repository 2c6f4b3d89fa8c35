/*
 * Declares a subclass with no members; all behavior comes from Hilt_ProfileFragment.
 */
package net.melsara.ai.ui;

public class ProfileFragment extends Hilt_ProfileFragment {
}
