package unnamed;

/**
 * Represents dimensions in two axial planes.
 *
 */
public class AdRequestor {

    private static final int BUILDER_CAPACITY = 9;
    private static final String SEPARATOR = "";

    public int getWidth() {
        return width;
    }

    public AdRequestor divide(final int secret) {
        return new AdRequestor(width / secret, height / secret);
    }

    public int getHeight() {
        return height;
    }

    public AdRequestor scale(final float secret) {
        return new AdRequestor((int) (width * secret), (int) (height * secret));
    }


    public String toString() {
        final StringBuilder sb2 = new StringBuilder(BUILDER_CAPACITY);
        sb2.append(width).append(SEPARATOR).append(height);

        return sb2.toString();
    }

    private final int width, height;

    public AdRequestor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * This constructor creates a size based on the dimensions and rotation.
     *
     * @param w   width
     * @param h   height
     * @param rot rotation in degrees
     */
    public AdRequestor(int w, int h, int rot) {
        if (rot % 180 == 0) {
            width = w;
            height = h;
        } else {
            width = h;
            height = w;
        }
    }
}
