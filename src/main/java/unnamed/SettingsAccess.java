/*
 * Contract for a settings store that tracks a timestamp, a flag, a stored id and a set of entry
 * ids.
 */
package unnamed;

import java.util.Set;

public interface SettingsAccess {
    void saveTimestamp();

    void setFlag(boolean b);

    int countNewEntries(Set<String> set);

    void addEntry(String id);

    boolean containsEntry(String id);

    String getStoredId();

    void setEntries(Set<String> ids);

    boolean isEnabled();
}
