package unnamed;

public final class Noop {

    /**
     * Do nothing.
     */
    public static void doNothing() {

    }

}
