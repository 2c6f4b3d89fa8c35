/*
 * An interface with one void method taking an ExplainFragment.
 */
package net.melsara.category;

/**
 * Injector of ExplainFragment.
 */
public interface ExplainFragment_GeneratedInjector {
  void injectExplainFragment(ExplainFragment fragment);
}
