/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both read it from
 * RequestAnotherCounselViewModel_HiltModules.KeyModule, and provide() throws if that key is null.
 * The factory keeps no state, so create() shares one instance.
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE comes into being only when InstanceHolder is first loaded, which the JVM does once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Passes the module's key through checkNotNullFromProvides before returning it; get() uses this
   * same path.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestAnotherCounselViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestAnotherCounselViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
