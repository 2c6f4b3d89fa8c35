package lib.page.core;

public final class ListRules {
    public static final FlowValue<ListRule> listRuleFlag = new FlowValue<>();

    private ListRules() {
    }

    public static final class ListRule {
    }
}
