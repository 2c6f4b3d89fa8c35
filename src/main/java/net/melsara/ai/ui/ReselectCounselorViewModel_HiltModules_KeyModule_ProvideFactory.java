/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both read it from
 * ReselectCounselorViewModel_HiltModules.KeyModule, and provide() throws if that key is null. The
 * factory is stateless, so create() returns one shared instance.
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built lazily, when InstanceHolder is first touched, and the JVM builds it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module key goes through checkNotNullFromProvides before it is returned; get() calls this
   * too.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReselectCounselorViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReselectCounselorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
