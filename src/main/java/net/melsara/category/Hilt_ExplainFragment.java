/*
 * Attaches ExplainFragment to a fragment component and injects it on attach. Each onAttach
 * overload builds the component context wrapper once and then calls inject(), which reaches the
 * component through a manager created lazily under double-checked locking. getContext and
 * onGetLayoutInflater expose the wrapper in place of the raw host context. The flag read from
 * FragmentGetContextFix decides whether getContext returns null or the wrapper once the fragment
 * is detached.
 */
package net.melsara.category;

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

/**
 * Base for ExplainFragment; it wraps the fragment context so views and callers see the wrapped
 * component context.
 */
public abstract class Hilt_ExplainFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach or first getContext call and then reused; only a null value triggers
   * rebuilding.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with the wrapper in initializeComponentContext and read only by getContext.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager() never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so the injector runs once even though both onAttach overloads call it.
   */
  private boolean injected = false;

  public Hilt_ExplainFragment() {
  }

  public Hilt_ExplainFragment(int contentLayoutId) {
    // Passes the layout id to Fragment, which inflates that layout as the fragment's view.
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists; the inner check keeps racing threads
    // from creating two.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper left from an earlier attach must belong to the same activity; attaching to a
    // different one fails with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Does nothing if the wrapper already exists, so the wrapper from the first attach is kept.
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // This overload does no same-activity check; repeated setup is still avoided by the null check
    // and the injected flag.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The isFragmentGetContextFixDisabled result decides whether getContext may still return the
      // wrapper once the base context is gone.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over the component context so views it inflates get the wrapped
    // context too.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null, so with the fix enabled this returns null instead
    // of a stale wrapper; with the fix disabled it falls through and returns the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Covers a getContext call made before onAttach has built the wrapper.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses getFragmentFactory, the fragment variant, to wrap the default view model factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The cast needs the concrete subclass to be ExplainFragment, or a ClassCastException is
    // thrown.
    if (!injected) {
      injected = true;
      ((ExplainFragment_GeneratedInjector) generatedComponent())
          .injectExplainFragment((ExplainFragment) this);
    }
  }
}
