/*
 * Orders objects by the rank the extractor gives them and breaks ties by class name.
 */
package lib.page.core;

import java.util.Comparator;

public final class KeyComparator implements Comparator<Object> {
    public final TypeRanking.KeyExtractor extractor;

    public KeyComparator(TypeRanking.KeyExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public final int compare(Object left, Object right) {
        // For example, ranks 2 and 5 give -3, so left sorts first; objects of the same class and
        // rank compare equal.
        int result = this.extractor.rankOf(left) - this.extractor.rankOf(right);
        if (result == 0) {
            return left.getClass().getName().compareTo(right.getClass().getName());
        }
        return result;
    }
}
