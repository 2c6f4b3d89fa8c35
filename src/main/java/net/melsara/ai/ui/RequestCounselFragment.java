/*
 * Declares a subclass with no members; all behavior comes from Hilt_RequestCounselFragment.
 */
package net.melsara.ai.ui;

public class RequestCounselFragment extends Hilt_RequestCounselFragment {
}
