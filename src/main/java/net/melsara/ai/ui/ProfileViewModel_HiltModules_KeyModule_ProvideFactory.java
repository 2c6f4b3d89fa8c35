/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both read it from
 * ProfileViewModel_HiltModules.KeyModule, and provide() throws if that key is null. The factory is
 * stateless, so create() shares one instance.
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is created on first access through InstanceHolder, and the JVM creates it only
    // once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides is applied to the module key before it is returned; get() delegates
   * here.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
