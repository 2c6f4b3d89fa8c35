package lib.page.core;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startWith(String s) {
        return new StringBuilder(s);
    }
}
