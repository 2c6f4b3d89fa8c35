/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both read it from
 * AnimatedCounselorViewModel_HiltModules.KeyModule, and provide() throws if that key is null. The
 * factory keeps no state, so create() returns one shared instance to every caller.
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built only when InstanceHolder is first loaded, which the JVM does once and
    // thread-safely.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the module's key after passing it to checkNotNullFromProvides; get() delegates here so
   * both paths behave alike.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AnimatedCounselorViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnimatedCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
