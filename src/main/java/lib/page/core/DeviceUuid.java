package lib.page.core;

/**
 * The device id: 32 upper-case hex digits.
 */
public final class DeviceUuid {
    /**
     * Stays null until assigned; ConfigInitTask reads it without a check.
     */
    public static DeviceUuid instance;

    public String uuid;
}
