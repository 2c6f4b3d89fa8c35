package lib.page.core;

public final class NumberAppender {
    private NumberAppender() {
    }

    /**
     * Appends the value's hex digits and gives the whole text.
     */
    public static String appendAndBuild(int value, StringBuilder builder) {
        return builder.append(Integer.toHexString(value)).toString();
    }
}
