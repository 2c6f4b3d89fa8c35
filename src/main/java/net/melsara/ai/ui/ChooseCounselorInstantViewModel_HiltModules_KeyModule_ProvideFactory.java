/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both take it from
 * ChooseCounselorInstantViewModel_HiltModules.KeyModule, and provide() throws if that key is null.
 * No state is kept, so create() returns one shared instance to every caller.
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on the first call, and the JVM's class initialization creates
    // INSTANCE just once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's key goes through checkNotNullFromProvides before return; get() calls this, so both
   * entry points agree.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseCounselorInstantViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCounselorInstantViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
