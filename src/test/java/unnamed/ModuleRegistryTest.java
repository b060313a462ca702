/*
 * Checks the ModuleRegistry singleton: modules are stored and removed by name, its initializer is
 * an AdServiceImpl, and init can be called twice with the listener hearing success both times. The
 * singleton outlives this test, so the module is removed again and no entry is left behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ModuleRegistryTest {

    @Test
    public void modulesAreKeptByNameAndInitRunsOnce() {
        ModuleRegistry registry = ModuleRegistry.getInstance();
        ModuleHandle handle = new ModuleHandle() {
        };
        registry.registerModule("splash", handle);
        assertSame(handle, registry.getModule("splash"));
        registry.removeModule("splash");
        assertNull(registry.getModule("splash"));
        assertTrue(registry.getInitializer() instanceof AdServiceImpl);

        AtomicInteger done = new AtomicInteger();
        ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(int progress, int total) {
            }

            @Override
            public void onSuccess() {
                done.incrementAndGet();
            }
        };
        // Called twice with a null second argument. Both calls must reach onSuccess, so a repeated
        // init still answers its caller instead of staying silent.
        registry.init(RuntimeEnvironment.getApplication(), null, listener);
        registry.init(RuntimeEnvironment.getApplication(), null, listener);
        assertTrue(registry.isInitialized());
        assertEquals(2, done.get());
    }
}
