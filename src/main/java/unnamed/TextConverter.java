/*
 * Passes the string to a new PublicKeyEncryptor's transform and returns its result, printing the
 * elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

public class TextConverter {

    public static String resolve(String k) {
        long _t0 = System.currentTimeMillis(); // start time
        String _ret0 = new PublicKeyEncryptor().transform(k);
        long _elapsedA = System.currentTimeMillis() - _t0; // elapsed time
        if (_elapsedA > 1717729139795L) {
            System.out.println(_elapsedA + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _ret0;
    }
}
