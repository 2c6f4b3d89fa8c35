/*
 * An interface with one void method taking a CategoryActivity.
 */
package net.melsara.category;

/**
 * Injector of CategoryActivity.
 */
public interface CategoryActivity_GeneratedInjector {
  void injectCategoryActivity(CategoryActivity activity);
}
