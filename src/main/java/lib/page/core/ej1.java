package lib.page.core;

/**
 * Injector of ExplainActivity.
 */
public interface ej1 {
  void c();
}
