package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the module's key after je3.r receives it; get() delegates here, so both entry points
   * give the same value.
   */
  public static String provide() {
    String key = RequestFollowUpQuestionViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * Holder idiom keeps one shared instance, created lazily and thread safely on first create()
   * call.
   */
  public static final class InstanceHolder {
    private static final RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
