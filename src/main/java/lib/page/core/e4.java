package lib.page.core;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Component manager of a Hilt activity.
 */
public class e4 extends ActivityComponentManager {
  public e4(Activity activity) {
    super(activity);
  }
}
