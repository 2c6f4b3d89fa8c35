package lib.page.core;

public final class BooleanSetting {
    public static final FlowValue<Boolean> featurePremiumTime = new FlowValue<>();

    private BooleanSetting() {
    }
}
