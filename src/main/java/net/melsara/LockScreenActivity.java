package net.melsara;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's activities; a FragmentActivity so that it hosts the Hilt fragments.
 */
public class LockScreenActivity extends FragmentActivity {
}
