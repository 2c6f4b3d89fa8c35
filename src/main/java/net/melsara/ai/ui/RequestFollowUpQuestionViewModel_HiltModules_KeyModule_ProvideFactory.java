package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestFollowUpQuestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the module's key after checkNotNullFromProvides receives it; get() delegates here, so
   * both entry points give the same value.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestFollowUpQuestionViewModel_HiltModules.KeyModule.provide());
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
