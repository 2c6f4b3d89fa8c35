/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both read it from
 * ChooseCounselorViewModel_HiltModules.KeyModule, and provide() throws if that key is null. Having
 * no state, the factory is shared through create().
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holding INSTANCE in a nested class delays its creation until this first call, and the JVM
    // creates it once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Passes the module key through checkNotNullFromProvides before handing it out; get() forwards
   * here unchanged.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseCounselorViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
