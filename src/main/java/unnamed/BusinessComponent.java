package unnamed;

/** The business component the main business service hands the main page. */
public interface BusinessComponent {
}
