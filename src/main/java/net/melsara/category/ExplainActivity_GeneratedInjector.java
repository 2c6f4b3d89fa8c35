/*
 * An interface with one void method taking an ExplainActivity.
 */
package net.melsara.category;

/**
 * Injector of ExplainActivity.
 */
public interface ExplainActivity_GeneratedInjector {
  void injectExplainActivity(ExplainActivity activity);
}
