/*
 * An interface with one void method taking a CounselResponseFragment.
 */
package net.melsara.ai.ui;

public interface CounselResponseFragment_GeneratedInjector {
  void injectCounselResponseFragment(CounselResponseFragment fragment);
}
