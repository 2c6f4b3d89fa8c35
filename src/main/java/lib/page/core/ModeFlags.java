package lib.page.core;

public final class ModeFlags {
    public static final Defaults defaults = new Defaults();

    private ModeFlags() {
    }

    public static final class Defaults {
        public final ModeEntry modeEntry = new ModeEntry();
    }
}
