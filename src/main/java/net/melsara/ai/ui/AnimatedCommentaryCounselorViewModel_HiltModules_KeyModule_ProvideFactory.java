package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static AnimatedCommentaryCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the key from the module, passing it to je3.r first; get() reuses this so both paths
   * yield the same key.
   */
  public static String provide() {
    String key = AnimatedCommentaryCounselorViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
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
