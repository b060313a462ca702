/*
 * Keeps one boolean under the key "flagged" in a PrefsStore named "stat_flag_store", read and
 * written through the two methods.
 */
package unnamed;

/**
 * 启动事件的一次性标记
 */
public class FlagStore {
    private static final String FLAGGED = "flagged";

    private final PrefsStore store = new PrefsStore(AppCore.getApplication(), "stat_flag_store");

    public boolean isFlagged() {
        return store.getBoolean(FLAGGED);
    }

    public void setFlagged(boolean flagged) {
        store.saveBoolean(FLAGGED, flagged);
    }
}
