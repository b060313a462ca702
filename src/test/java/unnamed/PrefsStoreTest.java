/*
 * Covers three storage paths. PrefsStore values are written through one instance and read through
 * a new one on the same file name. SettingsStore keeps a set of entries and counts those not yet
 * in it. PrefsEditor.clearAll empties both the config preferences and an MMKV store opened through
 * CrashReporter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void savedValuesReadBackFromTheFile() {
        Application app = RuntimeEnvironment.getApplication();
        new PrefsStore(app, "prefs_store_test").saveLong("when", 42L);
        // A second instance on the same name shows the long reached the shared file, not only the
        // first object.
        PrefsStore reopened = new PrefsStore(app, "prefs_store_test");
        assertEquals(42L, reopened.getLong("when"));
        // A key that was never written returns the given default, true here.
        assertTrue(reopened.getBooleanWithDefault("missing", true));
    }

    @Test
    public void settingsEntriesAreCountedAgainstTheStoredSet() {
        SettingsStore store = SettingsStore.getInstance();
        store.setEntries(new HashSet<>(Set.of("a")));
        store.addEntry("b");
        assertTrue(store.containsEntry("b"));
        // Of a, b and c, only c is outside the stored {a, b}, so the count is 1.
        assertEquals(1, store.countNewEntries(new HashSet<>(Set.of("a", "b", "c"))));
    }

    @Test
    public void clearAllWipesPrefsAndMmkv() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsEditor editor = PrefsEditor.getConfigPrefs(app);
        editor.putString("token", "t");
        // The write is committed before clearAll, so the check below proves something was actually
        // removed.
        editor.commit2();
        CrashReporter.getInstance().getMmkv("clear_all_test").encode("token", "t");

        PrefsEditor.clearAll(app);

        assertNull(PrefsEditor.getConfigPrefs(app).getString("token", null));
        assertFalse(CrashReporter.getInstance().getMmkv("clear_all_test").containsKey("token"));
    }
}
