/*
 * Supplies the ChooseJobViewModel key string from KeyModule to Dagger as a Factory, failing if the
 * module gives null, and shares one stateless factory instance through a lazily loaded holder
 * class.
 */
package net.melsara.ai.ui.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Instance access just forwards to the static provide(), so both paths yield the same checked
    // key.
    return provide();
  }

  public static ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out the one shared instance held by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key goes through checkNotNullFromProvides; provide() adds nothing else.
    return Preconditions.checkNotNullFromProvides(ChooseJobViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this holder class on its first use, so the instance is built lazily and
     * only once.
     */
    private static final ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseJobViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
