/*
 * Tests a directed graph builder, a directed network built by GraphConfigBuilder, an int round
 * trip through KeyValueStore, and FilteredSetMultimap. FilteredSetMultimap is a view over a Guava
 * SetMultimap that shows only the keys passing a predicate. The graph test also reads the
 * builder's backing BaseGraph, to check that it stores the edge in the same direction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.SetMultimap;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.MutableNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 9-10 of the collect part: graphs and filtered collection views. */
@RunWith(RobolectricTestRunner.class)
public class CollectGraphViewsTest {

    /** Job 9: a directed edge a->b gives a's successors and comes out of edges() in its direction. */
    @Test
    public void directedGraphKeepsEdgeDirection() {
        ImmutableGraphBuilder<String> graph = GraphBuilder.directed().immutable();
        graph.putEdge("a", "b");
        assertEquals(ImmutableSet.of("b"), graph.successors("a"));
        assertEquals(ImmutableSet.of(EndpointPair.ordered("a", "b")), graph.edges());
        // The cast assumes the immutable builder is an ImmutableGraphBuilderImpl; delegate exposes
        // the graph behind it.
        BaseGraph<String> backing = ((ImmutableGraphBuilderImpl<String>) graph).delegate();
        assertEquals(EndpointPair.ordered("a", "b"), backing.edges().iterator().next());

        MutableNetwork<String, String> network = GraphConfigBuilder.directedBuilder().build();
        network.addEdge("a", "b", "ab");
        // In a directed network incidentNodes is ordered, source first.
        assertEquals(EndpointPair.ordered("a", "b"), network.incidentNodes("ab"));

        // Unrelated to graphs: stores 3 under KEY_AD_ITEM_COUNT in the singleton store and reads
        // it back.
        KeyValueStore.getInstance().putInt(KeyValueStore.KEY_AD_ITEM_COUNT, 3);
        assertEquals(3, KeyValueStore.getInstance().getValue(KeyValueStore.KEY_AD_ITEM_COUNT));
    }

    /** Job 10: a key-filtered view shows key 1's values and hides key 2. */
    @Test
    public void keyFilteredMultimapHidesOtherKeys() {
        SetMultimap<Integer, String> all = HashMultimap.create();
        all.put(1, "a");
        all.put(1, "b");
        all.put(2, "c");
        // The predicate keeps key 1 only, so key 2 and its value c are hidden from the view.
        FilteredSetMultimap<Integer, String> ones = new FilteredSetMultimap<>(all, key -> key == 1);
        assertEquals(ImmutableSet.of("a", "b"), ones.get(1));
        assertFalse(ones.containsKey(2));
        // entries counts key 1's pairs, (1,a) and (1,b), and leaves out (2,c).
        assertEquals(2, ones.entries().size());
    }
}
