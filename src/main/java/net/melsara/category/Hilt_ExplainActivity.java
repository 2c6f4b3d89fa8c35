/*
 * Runs field injection for ExplainActivity when the activity's context first becomes available.
 * The listener added in the constructor calls inject(), which gets the generated component through
 * a manager that componentManager() creates once under double-checked locking. Injection runs once
 * per instance because of the injected flag, and view models are made through a factory wrapped
 * around the same activity.
 */
package net.melsara.category;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import net.melsara.LockScreenActivity;

public abstract class Hilt_ExplainActivity extends LockScreenActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile publication lets the unlocked first read in componentManager() see a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Only inject() reads this flag; it is set before the injector runs.
   */
  private boolean injected = false;

  public Hilt_ExplainActivity() {
    // The listener must be in place before the activity gets a context, so it is added during
    // construction.
    _initHiltInternal();
  }

  /**
   * This should be considered private.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Checked again inside the lock so only the first thread to enter creates the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models get their dependencies through getActivityFactory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((ExplainActivity_GeneratedInjector) generatedComponent())
          .injectExplainActivity((ExplainActivity) this);
    }
  }
}
