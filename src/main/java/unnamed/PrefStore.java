/*
 * Stores one first-start-date string in the stat_pref_store preferences. The PrefsStore is built
 * when PrefStore is constructed, so AppCore must already hold the application by then.
 */
package unnamed;

/**
 * 统计用的本地记录：首次启动日期
 */
public class PrefStore {
    private static final String FIRST_START_DATE = "first_start_date";

    private final PrefsStore store = new PrefsStore(AppCore.getApplication(), "stat_pref_store");

    public String getFirstStartDate() {
        return store.getString(FIRST_START_DATE);
    }

    public void setFirstStartDate(String date) {
        store.saveString(FIRST_START_DATE, date);
    }
}
