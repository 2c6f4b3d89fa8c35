package lib.page.core;

public final class Check {
    private Check() {
    }

    /**
     * Throws the NullPointerException that names the parameter, as Kotlin's parameter check does.
     */
    public static void parameterNotNull(Object value, String name) {
        // Only null fails. The message names the parameter, e.g. "...: parameter context".
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
