/*
 * Keeps a node's incident edges in two edge-to-node maps: addEdge and removeEdge work on inEdges,
 * while putEdge and connectEdge work on outEdges. A count of self-loops tracks edges expected in
 * both maps. incidentEdges gives a live view over both maps and uses that count so shared edges
 * are not counted twice. Mutators fail through Checks when an edge key is added twice or an absent
 * edge is removed. Callers must pass the self-loop flag consistently so the count keeps matching
 * the overlap of the two maps.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.collect.Iterables;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.math.IntMath;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class EdgeIndexedGraph<N, E> implements Graph2<N, E> {
    public final Map<E, N> inEdges;
    public final Map<E, N> outEdges;
    private int selfLoopCount;

    /**
     * Static accessor used by the anonymous incident-edge set to read the self-loop count.
     */
    public static int getSelfLoopCount(EdgeIndexedGraph object) {
        return object.selfLoopCount;
    }

    public EdgeIndexedGraph(Map<E, N> outEdges, Map<E, N> inEdges, int selfLoops) {
        this.outEdges = Checks.checkNotNull(outEdges);
        this.inEdges = Checks.checkNotNull(inEdges);
        this.selfLoopCount = GraphConstants.checkNonNegative(selfLoops);
        // Each self-loop sits in both maps, so the count can't exceed either map's size.
        Checks.checkState(selfLoops <= outEdges.size() && selfLoops <= inEdges.size());
    }

    @Override
    public Set<E> edges() {
        return Collections.unmodifiableSet(this.inEdges.keySet());
    }

    @Override
    public N sourceNode(E edge) {
        return Checks.checkNotNull(this.inEdges.get(edge));
    }

    @Override
    public Set<E> incidentEdges() {
        return new AbstractSet<E>() {
            @Override
            public boolean contains(@NullableDecl Object obj) {
                // Checks membership in either map without building a union set.
                return EdgeIndexedGraph.this.outEdges.containsKey(obj) || EdgeIndexedGraph.this.inEdges.containsKey(obj);
            }

            @Override
            public UnmodifiableIterator<E> iterator() {
                // With no self-loops the key sets are disjoint and plain concatenation suffices;
                // otherwise Sets.union yields shared edges once. For example, out {a,b} and in
                // {b,c} with self-loop b iterate a, b, c.
                return Iterators.unmodifiableIterator((getSelfLoopCount(EdgeIndexedGraph.this) == 0 ? Iterables.concat(EdgeIndexedGraph.this.outEdges.keySet(), EdgeIndexedGraph.this.inEdges.keySet()) : Sets.union(EdgeIndexedGraph.this.outEdges.keySet(), EdgeIndexedGraph.this.inEdges.keySet())).iterator());
            }

            @Override
            public int size() {
                // Size is out plus in minus self-loops, e.g. 2 + 2 - 1 = 3; saturatedAdd caps at
                // Integer.MAX_VALUE instead of wrapping.
                return IntMath.saturatedAdd(EdgeIndexedGraph.this.outEdges.size(), EdgeIndexedGraph.this.inEdges.size() - getSelfLoopCount(EdgeIndexedGraph.this));
            }
        };
    }

    @Override
    public Set<E> allEdges() {
        return Collections.unmodifiableSet(this.outEdges.keySet());
    }

    @Override
    public N connectEdge(E edge, boolean isSelfLoop) {
        if (isSelfLoop) {
            // Decrements the self-loop count and requires it to stay non-negative.
            int count = this.selfLoopCount - 1;
            this.selfLoopCount = count;
            GraphConstants.checkNonNegative(count);
        }
        // Returns the node the removed edge mapped to; an edge missing from outEdges makes
        // checkNotNull fail.
        return Checks.checkNotNull(this.outEdges.remove(edge));
    }

    @Override
    public void putEdge(E edge, N node, boolean isSelfLoop) {
        if (isSelfLoop) {
            int count = this.selfLoopCount + 1;
            this.selfLoopCount = count;
            GraphConstants.checkPositive(count);
        }
        boolean state = true;
        // A non-null previous value means the edge was already present, which fails checkState.
        if (this.outEdges.put(edge, node) != null) {
            state = false;
        }
        Checks.checkState(state);
    }

    @Override
    public Set<N> successors() {
        // Returns a live Sets.union view, so later changes to nodes() or predecessors() show
        // through.
        return Sets.union(nodes(), predecessors());
    }

    @Override
    public void addEdge(E edge, N node) {
        boolean state = true;
        if (this.inEdges.put(edge, node) != null) {
            state = false;
        }
        Checks.checkState(state);
    }

    @Override
    public N removeEdge(E edge) {
        // Fails through checkNotNull when the edge is not in inEdges.
        return Checks.checkNotNull(this.inEdges.remove(edge));
    }
}
