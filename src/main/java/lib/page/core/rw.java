package lib.page.core;

/**
 * Injector of CategoryActivity.
 */
public interface rw {
  void e();
}
