package lib.page.core;

import dagger.hilt.internal.Preconditions;

public final class fs {
  private fs() {
  }

  public static void p(boolean expression, String message) {
    Preconditions.checkState(expression, message);
  }
}
