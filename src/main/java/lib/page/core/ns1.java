package lib.page.core;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Component manager of a Hilt fragment.
 */
public class ns1 extends FragmentComponentManager {
  public ns1(Fragment fragment) {
    super(fragment);
  }

  /**
   * The activity behind a chain of context wrappers.
   */
  public static Context b(Context context) {
    return findActivity(context);
  }
}
