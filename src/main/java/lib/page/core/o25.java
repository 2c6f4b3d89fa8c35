package lib.page.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Context of a Hilt fragment: wraps Hilt's fragment context wrapper.
 */
public class o25 extends ContextWrapper {
  public o25(Context base, Fragment fragment) {
    super(FragmentComponentManager.createContextWrapper(base, fragment));
  }

  public o25(LayoutInflater inflater, Fragment fragment) {
    super(FragmentComponentManager.createContextWrapper(inflater, fragment));
  }
}
