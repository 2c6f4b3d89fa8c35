package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Passes the module key through je3.r before handing it out; get() forwards here unchanged.
   */
  public static String provide() {
    String key = ChooseCounselorViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * One shared instance, created when create() first touches this holder; thread safe by class
   * loading.
   */
  public static final class InstanceHolder {
    private static final ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
