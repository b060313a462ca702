/*
 * Checks that SeekSearcher finds a value nested in an object graph by handing fields to a
 * Converter. A second search on a new graph of the same shape must reach the value without
 * converting the unrelated field again. A searcher built with 2 instead of 5 finds nothing on the
 * same graph.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeekSearcherTest {

    static class Payload {
        final String value;

        Payload(String value) {
            this.value = value;
        }
    }

    /**
     * Inner holds a java.util field next to the payload. That field is a candidate the converter
     * accepts but gets null from.
     */
    static class Inner {
        Object unrelated = new ArrayList<>();
        Payload payload = new Payload("found");
    }

    static class Outer {
        Inner inner = new Inner();
    }

    @Test
    public void fieldIsFoundByReflectionThenByTheCachedPath() {
        List<Class<?>> converted = new ArrayList<>();
        // The converter records every type it is asked to convert, which lets the test see which
        // fields a search touched.
        Converter<Object> converter = new Converter<Object>() {
            @Override
            public boolean canHandle(Class<?> type) {
                return type.getName().startsWith("java.");
            }

            @Override
            public Object convert(Object target, Class<?> type) {
                converted.add(type);
                return target instanceof Payload ? ((Payload) target).value : null;
            }
        };
        SeekSearcher searcher = new SeekSearcher(5);

        assertEquals("found", searcher.transform(new Outer(), converter));
        converted.clear();
        assertEquals("found", searcher.transform(new Outer(), converter));
        // On the repeat search only the Payload type is converted, which shows the stored route
        // leads straight to the payload field.
        assertEquals(List.of(Payload.class), converted);
        // The same Outer graph yields null with 2, while 5 found the value.
        assertNull(new SeekSearcher(2).transform(new Outer(), converter));
    }
}
