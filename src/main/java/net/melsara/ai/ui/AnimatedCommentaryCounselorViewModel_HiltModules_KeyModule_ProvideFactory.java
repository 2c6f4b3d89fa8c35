package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the key from the module, passing it to checkNotNullFromProvides first; get() reuses
   * this so both paths yield the same key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AnimatedCommentaryCounselorViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the single instance is built lazily on first create() call, with class loading
   * giving thread safety.
   */
  public static final class InstanceHolder {
    private static final AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
