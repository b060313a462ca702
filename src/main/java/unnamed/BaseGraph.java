package unnamed;

/** The graph a forwarding graph hands its calls on to. */
public interface BaseGraph<N> extends Graph3<N> {
}
