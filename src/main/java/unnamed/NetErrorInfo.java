/*
 * Holds a network error as an integer code and a message, normally built from a Volley error by
 * fromVolleyError. Each accessor records a start time, reads or writes its field, and prints the
 * elapsed milliseconds with StringDecoder text when the elapsed time is above a fixed constant.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class NetErrorInfo {
    private int errorCode;
    private String message;

    public NetErrorInfo(int code, String message) {
        this.errorCode = code;
        this.message = message;
    }

    /**
     * Only a YGServerError carries a server code, so for it both the code and the message are
     * copied. Any other VolleyError yields code -1 with an empty message, and so does null,
     * because instanceof is false for null. Callers can therefore test for -1.
     */
    public static NetErrorInfo fromVolleyError(VolleyError error) {
        long start = System.currentTimeMillis();
        NetErrorInfo result;
        if (error instanceof YGServerError) {
            result = new NetErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            final long consumer = System.currentTimeMillis() - start;
            if (consumer > 1717729139845L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            result = new NetErrorInfo(-1, "");
            final long consumer = System.currentTimeMillis() - start;
            if (consumer > 1717729139845L) {
                System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the stored code: the server's code or -1 as set by fromVolleyError, unless
     * setErrorCode has changed it since.
     */
    public int getErrorCode3() {
        long start = System.currentTimeMillis();
        int result;
        result = errorCode;
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139845L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setErrorCode(int errorCode) {
        long start = System.currentTimeMillis();

        this.errorCode = errorCode;
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139845L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long start = System.currentTimeMillis();
        String result;
        result = message;
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139845L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Both fields stay mutable after construction, so a shared instance can be rewritten by any
     * holder.
     */
    public void setMessage(String message) {
        long start = System.currentTimeMillis();

        this.message = message;
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139845L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
