package net.melsara.ai.ui;

import lib.page.core.bo3;
import lib.page.core.je3;

public final class CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's key is checked with je3.r and then returned; get() simply forwards to this.
   */
  public static String provide() {
    String key = CounselResponseViewModel_HiltModules.KeyModule.provide();
    je3.r(key);
    return key;
  }

  /**
   * Holder class defers building the single instance until create() is first called, thread
   * safely.
   */
  public static final class InstanceHolder {
    private static final CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
