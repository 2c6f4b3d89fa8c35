/*
 * Gives hilt-android the app's singleton component: the manager receives the SingletonC
 * constructor as its supplier, and generatedComponent asks the manager, which creates the
 * component from that supplier.
 */
package net.melsara;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The app's Application: holds the singleton component that hilt-android asks it for.
 */
public class MelsaraApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(HiltComponents.SingletonC::new);

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
