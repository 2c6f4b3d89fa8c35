/*
 * Sets up Hilt injection for QuestionHistoryFragment. On each onAttach it wraps the host context
 * through FragmentComponentManager and then injects once through the component that
 * componentManager() creates lazily. getContext() and the layout inflater give out wrapped
 * contexts, and view models come through DefaultViewModelFactories. inject() casts this to
 * QuestionHistoryFragment, so only that subclass can extend this class.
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

public abstract class Hilt_QuestionHistoryFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach and kept; every later attach reuses this wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Set at the same time as componentContext; when true, getContext() returns the wrapper even
   * once the host context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the check made outside the lock in componentManager() sees a manager fully
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures a second onAttach does not inject the fields again.
   */
  private boolean injected = false;

  public Hilt_QuestionHistoryFragment() {
  }

  public Hilt_QuestionHistoryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A re-attach to a different activity would leave the kept wrapper pointing at the old one;
    // this check fails then instead of reusing that wrapper.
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
   * Only the first call builds the wrapper and sets the FragmentGetContextFix flag; later calls
   * keep both.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A plain Fragment returns null before attach or after detach; so does this, unless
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
    // The outer null test skips locking once the manager is set; the inner one stops two threads
    // that both saw null from each building one.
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
    // DefaultViewModelFactories wraps the default factory, which stays as the fallback for view
    // models here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Set ahead of injection, so a nested inject() while injecting returns without doing anything.
    if (!injected) {
      injected = true;
      ((QuestionHistoryFragment_GeneratedInjector) this.generatedComponent()).injectQuestionHistoryFragment((QuestionHistoryFragment) this);
    }
  }
}
