package lib.page.core;

public final class CharBuffers {
    public static final char[] CHARS = new char[64];

    private CharBuffers() {
    }
}
