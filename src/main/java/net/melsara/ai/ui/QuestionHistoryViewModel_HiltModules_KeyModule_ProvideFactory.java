package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module key passes through je3.r, then returns; get() forwards here so both match.
   */
  public static String provide() {
    String key = QuestionHistoryViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * Holds the lone instance, built on first create() call with thread safety from class loading.
   */
  public static final class InstanceHolder {
    private static final QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuestionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
