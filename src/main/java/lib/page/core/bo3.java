package lib.page.core;

import dagger.internal.Factory;

@SuppressWarnings("rawtypes")
public interface bo3 extends Factory {
}
