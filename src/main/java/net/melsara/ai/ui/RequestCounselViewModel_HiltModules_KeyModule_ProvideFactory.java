/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both read it from
 * RequestCounselViewModel_HiltModules.KeyModule, and provide() throws if that key is null. With no
 * state, one instance is shared through create().
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on the first call, and its initialization creates INSTANCE once,
    // even across threads.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The key from the module goes through checkNotNullFromProvides before return; get() forwards to
   * this.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestCounselViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestCounselViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
