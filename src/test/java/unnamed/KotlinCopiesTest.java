/*
 * Exercises three helpers in one test: looking up a group by name on a Kotlin Regex match, reading
 * lines from a BufferedReader as a sequence, and an iterator that is created lazily over a list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

@RunWith(RobolectricTestRunner.class)
public class KotlinCopiesTest {

    @Test
    public void namedGroupsLinesAndLazyIteration() {
        MatchResult match = new Regex("(?<year>\\d{4})-(?<month>\\d{2})").find("on 2024-03", 0);
        assertEquals("2024", GroupLookupKt.findGroupByName(match.getGroups(), "year").getValue());
        // The optional group never takes part in matching "y", so the lookup yields null rather
        // than a group with an empty value.
        assertNull(GroupLookupKt.findGroupByName(new Regex("(?<day>x)?y").find("y", 0).getGroups(), "day"));

        List<String> lines = new ArrayList<>();
        Iterator<String> it = new LineSequence(new BufferedReader(new StringReader("a\nb\n"))).iterator();
        while (it.hasNext()) {
            lines.add(it.next());
        }
        // The trailing newline after "b" yields no empty third line.
        assertEquals(Arrays.asList("a", "b"), lines);

        List<String> source = new ArrayList<>();
        LazyIterator<String> lazy = new LazyIterator<>(source);
        // the iterator is taken on first use, so what was added before that is seen
        source.add("late");
        assertEquals("late", lazy.next());
        // The list held one element, so after it is taken the iterator is exhausted.
        assertFalse(lazy.hasNext());
    }
}
