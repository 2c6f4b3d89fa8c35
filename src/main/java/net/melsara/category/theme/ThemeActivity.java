/*
 * Declares a subclass with no members; all behavior comes from Hilt_ThemeActivity.
 */
package net.melsara.category.theme;

public class ThemeActivity extends Hilt_ThemeActivity {
}
