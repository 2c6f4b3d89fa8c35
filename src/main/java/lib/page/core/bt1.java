package lib.page.core;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function: Kotlin's Function1.
 */
public interface bt1 extends Function1<Object, Object> {
}
