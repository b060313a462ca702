package unnamed;

public final class UtilityHolder {

    private UtilityHolder() {
        // Prevent instantiation of utility class.
    }
}
