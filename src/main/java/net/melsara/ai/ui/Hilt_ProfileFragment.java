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

import lib.page.core.fs;
import lib.page.core.hv1;
import lib.page.core.je0;
import lib.page.core.ns1;
import lib.page.core.o25;
import lib.page.core.os1;

public abstract class Hilt_ProfileFragment extends Fragment implements hv1 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile ns1 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ProfileFragment() {
  }

  public Hilt_ProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before any init, so the check below only runs on a second attach.
    ContextWrapper wrappedContext = componentContext;
    // A repeat attach must map to the same activity, because the first wrapper and injection are
    // reused.
    fs.p(
        wrappedContext == null || ns1.b(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper must exist before inject() uses it; repeat calls keep the old wrapper.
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
   * Does work only once; the wrapper and os1 flag stay from the first attach.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new o25(super.getContext(), this);
      disableGetContextFix = os1.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach this returns null, as a plain Fragment would, unless os1
    // disabled that.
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
    // The cloned inflater wraps this fragment, so inflated views get this fragment's context.
    return baseLayoutInflater.cloneInContext(new o25(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field allows an unlocked fast path, and the inner check
   * keeps creation to one.
   */
  public final ns1 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ns1 createComponentManager() {
    return new ns1(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped by je0 so view models come from it, with the parent as
    // fallback.
    return je0.b(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set first, so the two onAttach overloads together inject just once.
    if (!injected) {
      injected = true;
      ((ProfileFragment_GeneratedInjector) this.generatedComponent()).injectProfileFragment((ProfileFragment) this);
    }
  }
}
