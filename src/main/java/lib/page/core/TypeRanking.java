package lib.page.core;

public final class TypeRanking {
    private TypeRanking() {
    }

    /**
     * Gives an object's rank; a lower rank sorts first.
     */
    public interface KeyExtractor {
        /**
         * Equal ranks leave those objects' order open; negative ranks sort before zero.
         */
        int rankOf(Object obj);
    }
}
