/*
 * An interface with one void method taking a ThemeActivity.
 */
package net.melsara.category.theme;

/**
 * Injector of ThemeActivity.
 */
public interface ThemeActivity_GeneratedInjector {
  void injectThemeActivity(ThemeActivity activity);
}
