/*
 * Holds one eagerly created instance, and the private constructor makes getInstance the only way
 * to reach it.
 */
package unnamed;

/** The app's one business component. */
public final class BusinessComponentImpl implements BusinessComponent {
    private static final BusinessComponentImpl INSTANCE = new BusinessComponentImpl();

    private BusinessComponentImpl() {
    }

    public static BusinessComponentImpl getInstance() {
        return INSTANCE;
    }
}
