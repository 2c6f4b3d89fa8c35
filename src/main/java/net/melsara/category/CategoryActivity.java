/*
 * Declares a subclass with no members; all behavior comes from Hilt_CategoryActivity.
 */
package net.melsara.category;

public class CategoryActivity extends Hilt_CategoryActivity {
}
