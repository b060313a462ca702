/*
 * Each endpoint is computed once, when the class loads, by StringDecoder.decode.
 */
package unnamed;

/**
 * Endpoints of the anti-addiction server: login with the saved token, account check, real-name check.
 * The maker's addresses are not in the checkout.
 */
public final class UrlConstants {
    public static final String endpointOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String endpointTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String endpointThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The private constructor keeps the class to its static fields.
     */
    private UrlConstants() {
    }
}
