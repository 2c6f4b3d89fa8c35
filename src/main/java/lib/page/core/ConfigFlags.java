package lib.page.core;

public final class ConfigFlags {
    public static final Limits limits = new Limits();
    public static final Selections selections = new Selections();

    private ConfigFlags() {
    }

    public static final class Limits {
        public final ConfigEntry limitEntry = new ConfigEntry();
    }

    public static final class Selections {
        public final FlowValue<SelectionItem> selectionFlag = new FlowValue<>();
    }
}
