package lib.page.core;

/**
 * The log tag of dialog downloads.
 */
public final class DialogDownloadLog {
    /**
     * The constructor is private, so the class is never instantiated and holds no state.
     */
    private DialogDownloadLog() {
    }
}
