package net.melsara.ai.ui.dialog;

import lib.page.core.bo3;
import lib.page.core.je3;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory implements bo3 {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ChooseJobViewModel_HiltModules.KeyModule.provide();
    // The key is passed to je3.r before it is returned; provide() adds nothing else.
    je3.r(key);
    return key;
  }

  // The holder class is loaded only on first use of create(), so the instance is built lazily
  // without locking.
  public static final class InstanceHolder {
    private static final ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
