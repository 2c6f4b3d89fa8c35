package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module key goes through je3.r before it is returned; get() calls this too.
   */
  public static String provide() {
    String key = ReselectCounselorViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * The single instance is created on first create() call, with thread safety from class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
