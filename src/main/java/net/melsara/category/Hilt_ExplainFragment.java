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

import lib.page.core.fj1;
import lib.page.core.fs;
import lib.page.core.hv1;
import lib.page.core.je0;
import lib.page.core.ns1;
import lib.page.core.o25;
import lib.page.core.os1;

/**
 * Base for ExplainFragment; it wraps the fragment context so views and callers see the o25
 * component context.
 */
public abstract class Hilt_ExplainFragment extends Fragment implements hv1 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile ns1 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ExplainFragment() {
  }

  public Hilt_ExplainFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ns1 createComponentManager() {
    return new ns1(this);
  }

  @Override
  public final ns1 componentManager() {
    // Double-checked locking; the volatile field makes the manager built inside the lock visible
    // to other threads.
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
    // A second attach is allowed only with the activity the stored context was built from; any
    // other activity fails this check.
    fs.p(contextWrapper == null || ns1.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper is built once, so later calls keep the context from the first attach.
    if (componentContext == null) {
      componentContext = new o25(super.getContext(), this);
      // The os1.a result decides whether getContext may still return the wrapper once the base
      // context is gone.
      disableGetContextFix = os1.a(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over o25 so views it inflates get the wrapped context too.
    return inflater.cloneInContext(new o25(inflater, this));
  }

  @Override
  public Context getContext() {
    // Null is returned here while detached, unless disableGetContextFix was set at attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses je0.b, the fragment variant, to wrap the default view model factory.
    return je0.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call this; the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      fj1 component = ((fj1) generatedComponent());
      ExplainFragment fragment = (ExplainFragment) this;
      component.c();
    }
  }
}
