/*
 * An interface with one void method taking a ProfileFragment.
 */
package net.melsara.ai.ui;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
