/*
 * Maps each edge E to one node N through the inherited backing map and keeps a softly held
 * multiset that counts how many edges point at each node. getCounts builds the multiset from the
 * map's values when it is missing or has been cleared by the garbage collector, while addEdge and
 * removeEdge update it only while it is still alive. Edge-set sizes and the node set are read from
 * these counts.
 */
package unnamed;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multiset;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CountedValueMap<N, E> extends MapBackedLookup<N, E> {

    /**
     * Null until the first getCounts call; because it is transient, it is also null after
     * deserialization and is rebuilt on demand.
     */
    @LazyInit
    private transient Reference<Multiset<N>> cachedCounts;

    private CountedValueMap(Map<E, N> backingMap) {
        super(backingMap);
    }

    public static <N, E> CountedValueMap<N, E> create() {
        return new CountedValueMap<>(new HashMap<>(2, 1.0F));
    }

    @NullableDecl
    private static <T> T dereference(@NullableDecl Reference<T> ref) {
        return ref == null ? null : ref.get();
    }

    // Value counts are built on demand and only softly held, so they may be rebuilt later.
    private Multiset<N> getCounts() {
        Multiset<N> ans = dereference(cachedCounts);
        if (ans == null) {
            // For values {a, a, b}, this gives count(a) = 2 and count(b) = 1.
            ans = HashMultiset.create(backingMap.values());
            cachedCounts = new SoftReference<>(ans);
        }
        return ans;
    }

    public static <N, E> CountedValueMap<N, E> copyOf(Map<E, N> map) {
        return new CountedValueMap<>(ImmutableMap.copyOf(map));
    }

    public static Multiset countsOf(CountedValueMap countedValueMap) {
        return countedValueMap.getCounts();
    }

    @Override
    public N connectEdge(E e, boolean asCopy) {
        // With asCopy false, the edge is removed and its node returned; with asCopy true, nothing
        // changes and null is returned.
        return !asCopy ? removeEdge(e) : null;
    }

    @Override
    public Set<E> edgesOf(N node) {
        return new ConnectingEdgeSet<E>(backingMap, node) {
            @Override
            public int size() {
                return CountedValueMap.countsOf(CountedValueMap.this).count(node);
            }
        };
    }

    @Override
    public void putEdge(E e, N successor, boolean asCopy) {
        if (!asCopy) {
            addEdge(e, successor);
        }
    }

    @Override
    public Set<N> nodes() {
        // Only nodes with at least one edge appear, since a count that drops to zero removes the
        // element.
        return Collections.unmodifiableSet(getCounts().elementSet());
    }

    @Override
    public void addEdge(E e, N node) {
        super.addEdge(e, node);
        // If the counts have been collected, nothing is updated here, as in removeEdge; the next
        // getCounts rebuilds them from the already changed map.
        Multiset<N> counts = dereference(cachedCounts);
        if (counts != null) {
            Checks.checkChanged(counts.add(node));
        }
    }

    @Override
    public N removeEdge(E e) {
        N ans = super.removeEdge(e);
        Multiset<N> counts = dereference(cachedCounts);
        if (counts != null) {
            Checks.checkChanged(counts.remove(ans));
        }
        return ans;
    }
}
