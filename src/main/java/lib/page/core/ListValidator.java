/*
 * One check: isValid answers whether a given raw List passes.
 */
package lib.page.core;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}
