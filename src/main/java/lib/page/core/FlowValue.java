package lib.page.core;

/**
 * A flag's value holder.
 */
public final class FlowValue<T> {
}
