/*
 * Finds the launcher activity through the package manager, loads its class by name, runs it
 * through Robolectric's full setup lifecycle, and prints the activity and Application classes that
 * result.
 */
package net.melsara;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric: the manifest's launcher activity in the manifest's
 * Application. Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    android.content.Context app = RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // resolveActivity gives null when nothing matches, so the next line needs the manifest to
    // declare a launcher activity in this package.
    ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
    Class<? extends android.app.Activity> activityClass =
        Class.forName(info.activityInfo.name).asSubclass(android.app.Activity.class);
    android.app.Activity activity = Robolectric
        .buildActivity(activityClass, launcher.setClassName(app, info.activityInfo.name))
        .setup().get();
    System.out.println("Started " + activity.getClass().getName() + " in "
        + activity.getApplication().getClass().getName());
  }
}
