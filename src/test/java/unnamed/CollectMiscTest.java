/*
 * Tests small utilities: IterableOrdering's ordered and strictly ordered checks, RunningStatistics
 * and its snapshot over three values, equality of proxies whose handler extends
 * ProxyInvocationHandler, and PublicSuffixListParser. The parser reads a trie written as text into
 * a map from each suffix to Guava's PublicSuffixType.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Ordering;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11-14 of the collect part: ordering, statistics, proxies, the public-suffix trie. */
@RunWith(RobolectricTestRunner.class)
public class CollectMiscTest {

    /** Job 11: equal neighbours keep a list ordered but not strictly ordered. */
    @Test
    public void repeatedValueIsOrderedNotStrictly() {
        // The equal neighbours 2, 2 pass, because the check only forbids a decrease.
        assertTrue(IterableOrdering.isOrdered(Arrays.asList(1, 2, 2), Ordering.<Integer>natural()));
        // The strict check needs each element to be greater than the one before, which 2 after 2
        // breaks.
        assertFalse(IterableOrdering.isStrictlyOrdered(Arrays.asList(1, 2, 2), Ordering.<Integer>natural()));
    }

    /** Job 12: count, mean and max of 1, 2, 3, also in the Stats snapshot. */
    @Test
    public void runningStatisticsOfThreeValues() {
        RunningStatistics statistics = new RunningStatistics();
        statistics.addAllInts(1, 2, 3);
        assertEquals(3, statistics.getCount());
        // (1 + 2 + 3) / 3 = 2; a delta of 0.0 works because these sums are exact in double.
        assertEquals(2.0, statistics.getMean(), 0.0);
        assertEquals(3.0, statistics.getMax(), 0.0);
        assertEquals(2.0, statistics.snapshot().mean(), 0.0);
        // Sample variance divides by n - 1: ((1-2)^2 + 0 + (3-2)^2) / 2 = 1.
        assertEquals(1.0, statistics.snapshot().sampleVariance(), 1e-12);
    }

    /** Job 13: a proxy equals itself and not a proxy with another handler. */
    @Test
    public void proxyEqualsOnlyItself() {
        Runnable first = proxy();
        Runnable second = proxy();
        // doInvoke returns null, so the true here has to come from the base handler answering
        // equals itself.
        assertTrue(first.equals(first));
        // Each call to proxy creates a new handler, so the two proxies are not equal.
        assertNotEquals(first, second);
    }

    private static Runnable proxy() {
        return (Runnable) Proxy.newProxyInstance(Runnable.class.getClassLoader(), new Class<?>[] {Runnable.class},
                new ProxyInvocationHandler() {
                    @Override
                    public Object doInvoke(Object proxy, Method method, Object[] args) {
                        // Calls the base handler passes on get null; the test never calls run.
                        return null;
                    }
                });
    }

    /** Job 14: the reversed trie text gives each suffix with its type. */
    @Test
    public void parsesSuffixTrie() {
        assertEquals(ImmutableMap.of("uk", PublicSuffixType.REGISTRY, "co.uk", PublicSuffixType.REGISTRY,
                        "example.com", PublicSuffixType.PRIVATE),
                PublicSuffixListParser.parsePublicSuffixes("ku!.oc??moc.elpmaxe,"));
    }
}
