package lib.page.core;

/**
 * Injector of ThemeActivity.
 */
public interface up4 {
  void d();
}
