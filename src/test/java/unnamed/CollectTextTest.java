/*
 * Tests text helpers: HtmlEscapers' escaper, lower-casing and normalizing, UTF-8 length, and
 * parsing a number prefix into digits and radix. It also covers LangUtils' pattern compiling and
 * matcher resolution, Objects.equal, a CharMatcher built from a BitSet, and FarmHashFingerprint64,
 * which must match Guava's farmHashFingerprint64 on the same bytes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;
import java.util.BitSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1-4 of the collect part: escaping, text utilities, char matching, fingerprints. */
@RunWith(RobolectricTestRunner.class)
public class CollectTextTest {

    /** Job 1: quotes become entities; & < > are removed, as the escaper's table gives them no text. */
    @Test
    public void htmlEscaperReplacesQuotesAndDropsMarkup() {
        // The input is a double quote, x, and an apostrophe; each quote becomes an entity and x
        // stays.
        assertEquals("&quot;x&#39;", HtmlEscapers.getHtmlEscaper().escape("\"x'"));
        // a, space, &, space, <, b, >: with &, < and > removed, the two spaces end up next to each
        // other and b remains.
        assertEquals("a  b", HtmlEscapers.getHtmlEscaper().escape("a & <b>"));
    }

    /** Job 2: lower-casing, UTF-8 length, radix prefix and the JDK pattern compiler behind LangUtils. */
    @Test
    public void textUtilitiesNormalizeMeasureAndParse() {
        assertEquals("abc", StringNormalizer.toLowerCaseString("AbC"));
        assertEquals("abc", StringNormalizer.normalize("AbC"));
        // é is U+00E9, which UTF-8 stores in two bytes.
        assertEquals(2, Utf8Util.encodedLength("é"));
        // The 0x prefix gives radix 16 and is stripped from the digits.
        RadixParsedString parsed = RadixParsedString.parse("0x1F");
        assertEquals("1F", parsed.digits);
        assertEquals(16, parsed.radix);
        assertTrue(LangUtils.isPcreLike());
        assertTrue(LangUtils.compile("a+b").matcher("aab").matches());
        // Two distinct String objects with the same text count as equal, so the check uses equals,
        // not identity.
        assertTrue(Objects.equal("x", new String("x")));
    }

    /** Job 3: a matcher built from a bit set answers for its chars only, and is already precomputed. */
    @Test
    public void bitSetMatcherMatchesItsChars() {
        BitSet set = new BitSet();
        // Bits 97 and 98 are set, the char values of a and b.
        set.set('a');
        set.set('b');
        CharMatcher matcher = BitSetCharMatcher.create(set, "ab");
        assertTrue(matcher.matches('a'));
        assertTrue(matcher.matches('b'));
        assertFalse(matcher.matches('z'));
        // resolve returns the very same object, so a bit-set matcher needs no further
        // precomputation.
        assertTrue(LangUtils.resolve(matcher) == matcher);
    }

    /** Job 4: the fingerprint equals Guava's farmHashFingerprint64 over each length range. */
    @Test
    public void fingerprintMatchesGuava() {
        String text = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-abcdefghijklmnopqrstuvwxyz";
        // The full text is 89 chars, so the lengths cover inputs up to 16, from 17 to 64, and over
        // 64 bytes.
        for (int length : new int[] {3, 12, 20, 40, text.length()}) {
            byte[] bytes = text.substring(0, length).getBytes(StandardCharsets.UTF_8);
            assertEquals(Hashing.farmHashFingerprint64().hashBytes(bytes), FarmHashFingerprint64.INSTANCE.hashBytes(bytes));
        }
    }
}
