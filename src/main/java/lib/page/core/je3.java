package lib.page.core;

import dagger.internal.Preconditions;

public final class je3 {
  private je3() {
  }

  public static <T> T r(T value) {
    return Preconditions.checkNotNullFromProvides(value);
  }
}
