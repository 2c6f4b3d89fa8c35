/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both read it from
 * QuestionHistoryViewModel_HiltModules.KeyModule, and provide() throws if that key is null.
 * Because it holds no state, create() shares one instance.
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder delays building INSTANCE until this first call, and the JVM builds it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module key passes through checkNotNullFromProvides, then returns; get() forwards here so
   * both match.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuestionHistoryViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
