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

public abstract class Hilt_QuestionHistoryFragment extends Fragment implements hv1 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile ns1 componentManager;

  private final Object componentManagerLock = new Object();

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
    // Read before init, so the check below applies only to a repeat attach.
    ContextWrapper wrappedContext = componentContext;
    // Any later attach must resolve to the same activity, since the first wrapper and injection
    // remain.
    fs.p(
        wrappedContext == null || ns1.b(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // inject() needs the wrapper made first; a second call keeps the existing one.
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
   * Only the first call builds the wrapper and sets the os1 flag; later calls keep both.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new o25(super.getContext(), this);
      disableGetContextFix = os1.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A plain Fragment returns null before attach or after detach; so does this, unless os1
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
    // The inflater is cloned around a wrapper of this fragment, giving inflated views the
    // fragment's context.
    return baseLayoutInflater.cloneInContext(new o25(baseLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile read skips the lock when set, and the inner check ensures
   * one creation.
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
    // je0 wraps the default factory, which stays as the fallback for view models here.
    return je0.b(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Setting the flag first keeps both onAttach overloads from injecting twice.
    if (!injected) {
      injected = true;
      ((QuestionHistoryFragment_GeneratedInjector) this.generatedComponent()).injectQuestionHistoryFragment((QuestionHistoryFragment) this);
    }
  }
}
