package unnamed;

/** A service that has a text to show for itself (Summarized.defaultText). */
public interface Displayable {
}
