/*
 * Checks that UrlParams.applyParams percent-encodes a value that replaces a parameter already in
 * the URL.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UrlParamsTest {

    /** A replaced value goes in encoded, as an appended one does. */
    @Test
    public void replacedValueIsEncoded() {
        // The existing "a=1" is replaced; the space and ampersand come out as %20 and %26, not as
        // a plus sign or raw characters.
        String url = UrlParams.applyParams("https://ad.example/click?a=1", Map.of("a", "Tom & Jerry"));
        assertTrue(url.contains("Tom%20%26%20Jerry"));
        assertFalse(url.contains(" "));
    }
}
