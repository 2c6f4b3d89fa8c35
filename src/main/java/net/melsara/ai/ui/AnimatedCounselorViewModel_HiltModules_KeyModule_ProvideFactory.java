package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the module's key after passing it to je3.r; get() delegates here so both paths behave
   * alike.
   */
  public static String provide() {
    String key = AnimatedCounselorViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * The lone instance is created on first create() call; JVM class initialization makes that
   * thread safe.
   */
  public static final class InstanceHolder {
    private static final AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
