/*
 * Sets up Hilt injection for RequestCounselFragment. Each onAttach wraps the host context through
 * FragmentComponentManager and then injects once through the component that componentManager()
 * creates on first use. getContext() and the layout inflater hand out wrapped contexts, and view
 * models come through DefaultViewModelFactories. inject() casts this to RequestCounselFragment, so
 * only that subclass can extend this class.
 */
package net.melsara.ai.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RequestCounselFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept; later attaches reuse it instead of wrapping a new context.
   */
  private ContextWrapper componentContext;

  /**
   * Captured with componentContext; when true, getContext() keeps handing out the wrapper after
   * the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so componentManager()'s unlocked read sees a manager fully built by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a repeated onAttach from injecting the fields again.
   */
  private boolean injected = false;

  public Hilt_RequestCounselFragment() {
  }

  public Hilt_RequestCounselFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Attaching again to a different activity would leave the kept wrapper tied to the old one;
    // this check fails then rather than reuse it.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Runs once; the wrapper and FragmentGetContextFix flag stay from the first attach.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach or after detach like a plain Fragment, unless
    // FragmentGetContextFix disabled that.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Delegate to this Fragment instead of the Activity.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked: the outer test avoids the lock once set, and the inner test keeps two
    // threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories wraps the default factory, which remains the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a nested call during injection returns without a second
      // injection.
      injected = true;
      ((RequestCounselFragment_GeneratedInjector) this.generatedComponent()).injectRequestCounselFragment((RequestCounselFragment) this);
    }
  }
}
