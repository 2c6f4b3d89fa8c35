/*
 * Supplies a String key for a Dagger binding: get() and the static provide() both read it from
 * CounselResponseViewModel_HiltModules.KeyModule, and provide() throws if that key is null. The
 * factory holds no state, so create() shares one instance.
 */
package net.melsara.ai.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is built lazily, when InstanceHolder is first loaded, and the JVM guarantees it is
    // built only once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's key is checked with checkNotNullFromProvides and then returned; get() simply
   * forwards to this.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CounselResponseViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounselResponseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
