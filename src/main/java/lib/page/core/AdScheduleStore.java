package lib.page.core;

import java.util.ArrayList;

/**
 * The placements that the ad schedule shows ads at.
 */
public final class AdScheduleStore {
    public static AdScheduleStore instance;

    public ArrayList<String> placements = new ArrayList<>();

    /**
     * Made on first call; the lock keeps two threads from each making an instance.
     */
    public static synchronized AdScheduleStore getInstance() {
        if (instance == null) {
            instance = new AdScheduleStore();
        }
        return instance;
    }
}
