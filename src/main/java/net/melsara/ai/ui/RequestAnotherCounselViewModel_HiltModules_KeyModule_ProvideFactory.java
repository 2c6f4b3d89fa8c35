package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Passes the module's key through je3.r before returning it; get() uses this same path.
   */
  public static String provide() {
    String key = RequestAnotherCounselViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * Holder class: the one shared instance is made lazily on first create() call, thread safely.
   */
  public static final class InstanceHolder {
    private static final RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
