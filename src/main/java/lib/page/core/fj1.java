package lib.page.core;

/**
 * Injector of ExplainFragment.
 */
public interface fj1 {
  void c();
}
