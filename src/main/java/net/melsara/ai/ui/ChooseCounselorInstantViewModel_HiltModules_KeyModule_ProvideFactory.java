package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's key goes through je3.r before return; get() calls this, so both entry points
   * agree.
   */
  public static String provide() {
    String key = ChooseCounselorInstantViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * Lazily holds the one shared instance; class initialization runs once, so create() needs no
   * locking.
   */
  public static final class InstanceHolder {
    private static final ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
