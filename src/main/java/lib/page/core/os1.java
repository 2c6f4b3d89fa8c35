package lib.page.core;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class os1 {
  private os1() {
  }

  public static boolean a(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
