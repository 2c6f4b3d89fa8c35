/*
 * One test: accepts answers whether the given object passes it.
 */
package lib.page.core;

public interface ValuePredicate {
    boolean accepts(Object obj);
}
