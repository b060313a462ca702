/*
 * Settings access backed by one lazily created singleton. setFlag and isEnabled use an in-memory
 * Boolean map. Every other method goes through PrefsEditor for the application: a formatted
 * timestamp, a string set of entries and a stored id. Methods that write call commit2() after
 * putting their value.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 本地存储工具类
 *
 */
public class SettingsStore implements SettingsAccess {

    /**
     * In memory only: nothing here reaches PrefsEditor, so values vanish when the process ends.
     */
    private Map<String, Boolean> flags = new HashMap<>();

    private SettingsStore() {

    }

    /**
     * A missing key and a key mapped to null both return defaultValue. This also avoids unboxing a
     * null Boolean.
     */
    private boolean getFlagOrDefault(String key, boolean defaultValue) {
        if (!flags.containsKey(key)) {
            return defaultValue;
        }
        if (flags.get(key) == null) {
            return defaultValue;
        }
        return flags.get(key);
    }


    public static SettingsStore getInstance() {
        return SettingsStoreHolder.get();
    }

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, which the JVM
     * does once on first use.
     */
    public static class SettingsStoreHolder {
        private static final SettingsStore INSTANCE = new SettingsStore();

        private SettingsStoreHolder() {
        }

        public static SettingsStore get() {
            return INSTANCE;
        }
    }

    @Override
    public void saveTimestamp() {
        PrefsEditor pe = PrefsEditor.getInstance(AppHelper.getApplication());
        // The time comes from TimeSync rather than the device clock and is saved as a date-time
        // string.
        pe.putString(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            DateUtil
                .formatWithStyle(new Date(TimeSync.getInstance().currentTimeMillis()),
                    DateStyle.YYYY_MM_DD_HH_MM_SS));
        pe.commit2();
    }

    @Override
    public void setFlag(boolean b) {
        flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    @Override
    public int countNewEntries(Set<String> set) {
        Set<String> stored = PrefsEditor.getInstance(AppHelper.getApplication()).
            getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (set != null) {
            // removeAll changes the caller's set, leaving only entries not yet stored; its size is
            // the result, and a null set gives 0.
            set.removeAll(stored);
            return set.size();
        }
        return 0;
    }

    @Override
    public void addEntry(String id) {
        PrefsEditor pe = PrefsEditor.getInstance(AppHelper.getApplication());
        // Read, add, write back: the whole set is put again on every addEntry.
        Set<String> set = pe.
            getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        set.add(id);
        pe.putStringSet(
            StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        pe.commit2();
    }

    @Override
    public boolean containsEntry(String id) {
        return PrefsEditor.getInstance(AppHelper.getApplication()).
            getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>()).contains(id);
    }

    @Override
    public String getStoredId() {
        PrefsEditor pe = PrefsEditor.getInstance(AppHelper.getApplication());
        // Gives an empty string when nothing has been stored.
        return pe.
            getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setEntries(Set<String> ids) {
        // A null set is ignored and does not clear stored entries.
        if (ids == null) return;
        PrefsEditor pe = PrefsEditor.getInstance(AppHelper.getApplication());
        pe.putStringSet(
            StringDecoder.decode(new byte[]{}, new byte[]{}), ids);
        pe.commit2();
    }

    @Override
    public boolean isEnabled() {
        // Defaults to true when the in-memory map has no usable entry for this key.
        return getFlagOrDefault(
            StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }
}
