/*
 * Declares a subclass with no members; all behavior comes from Hilt_ExplainActivity.
 */
package net.melsara.category;

public class ExplainActivity extends Hilt_ExplainActivity {
}
