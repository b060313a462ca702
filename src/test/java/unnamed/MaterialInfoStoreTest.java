package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MaterialInfoStoreTest {

    @Before
    public void registerServices() {
        ClassMappingRegistry.registerAll();
        ServiceLocator.initAll((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void shownMaterialIsKnownForTheDayAndDroppedOnceStale() {
        MaterialInfoStore store = MaterialInfoStore.getInstance();
        store.addItem("csj", "home", "unit-1");
        assertTrue(store.hasSession("csj", "unit-1"));
        assertFalse(store.hasSession("gdt", "unit-1"));

        int yesterday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
        store.addItemForDay("gdt", "home", "unit-2", yesterday);
        assertTrue(store.hasSession("gdt", "unit-2"));

        store.purgeStaleItems();
        assertFalse(store.hasSession("gdt", "unit-2"));
        assertTrue(store.hasSession("csj", "unit-1"));
    }
}
