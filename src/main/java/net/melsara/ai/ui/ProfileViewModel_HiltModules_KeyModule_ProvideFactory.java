package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * je3.r is applied to the module key before it is returned; get() delegates here.
   */
  public static String provide() {
    String key = ProfileViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * Lazy, thread safe single instance through class initialization.
   */
  public static final class InstanceHolder {
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
