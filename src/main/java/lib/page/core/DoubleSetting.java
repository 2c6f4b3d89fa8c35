package lib.page.core;

public final class DoubleSetting {
    public static final FlowValue<Double> doubleFlag = new FlowValue<>();

    private DoubleSetting() {
    }
}
