package lib.page.core;

import android.app.Activity;

/**
 * An activity that shows the adlib end ads.
 */
public class BaseActivity2 extends Activity {
}
