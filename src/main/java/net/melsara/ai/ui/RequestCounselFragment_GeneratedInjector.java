/*
 * An interface with one void method taking a RequestCounselFragment.
 */
package net.melsara.ai.ui;

public interface RequestCounselFragment_GeneratedInjector {
  void injectRequestCounselFragment(RequestCounselFragment fragment);
}
