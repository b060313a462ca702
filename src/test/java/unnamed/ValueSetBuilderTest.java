/*
 * Checks ValueSetBuilder's typed storage. A built set answers from its own keys first and falls
 * back to the set it was built from, a ValueGetter runs only when its key is read, and a typed
 * read of a key holding another type gives the default or null. ResultBuilder is checked to build
 * a successful result with an empty value set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ValueSetBuilderTest {

    @Test
    public void typedValuesLazyGettersAndTheFallbackSetAnswerReads() {
        ValueSet fallback = ValueSetBuilder.create().putInt(1, 7).putString(9, "from fallback").build();
        AtomicInteger reads = new AtomicInteger();
        // Key 1 is set in both sets, and the builder's 5 wins over the fallback's 7.
        ValueSet values = ValueSetBuilder.fromValueSet(fallback)
                .putInt(1, 5)
                .putObject(2, (ValueGetter<String>) () -> "lazy " + reads.incrementAndGet())
                .putBoolean(3, true)
                .build();

        // The getter has not run at build time. It runs on the stringValue read, which makes the
        // counter 1 and gives "lazy 1".
        assertEquals(0, reads.get());
        assertEquals("lazy 1", values.stringValue(2));
        assertEquals(5, values.intValue(1));
        assertEquals("from fallback", values.stringValue(9));
        // Key 3 holds a boolean, so the int read returns the given default -1 and the String read
        // returns null instead of throwing.
        assertEquals(-1, values.intValue(3, -1));
        assertTrue(values.booleanValue(3));
        assertNull(values.objectValue(3, String.class));
        // Size 4 counts keys 1, 2 and 3 plus the fallback's 9, with key 1 counted once.
        assertEquals(4, values.size());

        Result result = ResultBuilder.create().setSuccess(true).setCode(200).build();
        assertTrue(result.isSuccess());
        assertTrue(result.values().isEmpty());
    }
}
