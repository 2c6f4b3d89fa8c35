package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key from the module goes through je3.r before return; get() forwards to this.
   */
  public static String provide() {
    String key = RequestCounselViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * The single instance is built on first use of create(); class initialization makes it thread
   * safe.
   */
  public static final class InstanceHolder {
    private static final RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
