/*
 * Tests ObjectPathFinder, which searches an object's fields, up to a depth limit, for a JSONObject
 * that a Converter returns. SdkAd, Wrapper and Material form a chain that ends in the JSON.
 * MaterialConverter counts its convert calls, which shows that a second search on the same class
 * follows the remembered path instead of searching again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectPathFinderTest {

    static class Material {
        final JSONObject json;

        Material(JSONObject json) {
            this.json = json;
        }
    }

    static class Wrapper {
        /**
         * A non-null field beside material gives the search a branch that leads to no JSON.
         */
        final Object unrelated = "text";
        final Material material;

        Wrapper(Material material) {
            this.material = material;
        }
    }

    static class SdkAd {
        final Wrapper wrapper;

        SdkAd(Wrapper wrapper) {
            this.wrapper = wrapper;
        }
    }

    /** Reads the JSONObject a Material holds; skips classes outside this test. */
    static class MaterialConverter implements Converter<JSONObject> {
        /**
         * Counts every convert call; the test resets it between searches.
         */
        int converted;

        @Override
        public boolean canHandle(Class<?> cls) {
            // True only for classes outside this test, such as the String held in
            // Wrapper.unrelated.
            return !cls.getName().startsWith(ObjectPathFinderTest.class.getName());
        }

        @Override
        public JSONObject convert(Object value, Class<?> cls) {
            converted++;
            // Only a Material yields JSON; any other value gives null.
            return value instanceof Material ? ((Material) value).json : null;
        }
    }

    static class Plain {
    }

    static class Holder {
        /**
         * Plain declares no fields, so a search through it reaches Object and must then go on to
         * the material field.
         */
        final Plain plain = new Plain();
        final Material material;

        Holder(Material material) {
            this.material = material;
        }
    }

    @Test
    public void aSearchThatReachesObjectGoesOnToTheNextField() throws Exception {
        JSONObject json = new JSONObject().put("title", "held");
        // This converter's canHandle is false for every class, while convert still returns the
        // JSON held by a Material.
        Converter<JSONObject> everyClass = new Converter<JSONObject>() {
            @Override
            public boolean canHandle(Class<?> cls) {
                return false;
            }

            @Override
            public JSONObject convert(Object value, Class<?> cls) {
                return value instanceof Material ? ((Material) value).json : null;
            }
        };

        assertSame(json, new ObjectPathFinder(5).find(new Holder(new Material(json)), everyClass));
    }

    @Test
    public void findsTheJsonNestedInFieldsAndReusesThePathForTheSameClass() throws Exception {
        ObjectPathFinder finder = new ObjectPathFinder(5);
        MaterialConverter converter = new MaterialConverter();
        JSONObject first = new JSONObject().put("title", "first");

        assertSame(first, finder.find(new SdkAd(new Wrapper(new Material(first))), converter));

        JSONObject second = new JSONObject().put("title", "second");
        converter.converted = 0;
        assertSame(second, finder.find(new SdkAd(new Wrapper(new Material(second))), converter));
        // With the path remembered for SdkAd, only one convert call happens, on the Material at
        // its end.
        assertEquals("the cached path converts only the material", 1, converter.converted);

        // A depth limit of 2 is not enough to reach the Material through SdkAd and wrapper, so the
        // result is null.
        assertNull("too deep for the search", new ObjectPathFinder(2).find(new SdkAd(new Wrapper(new Material(first))), converter));
    }
}
