/*
 * Holds an integer error code and a message as a mutable pair. Each accessor and toString reads or
 * writes its field between two System.currentTimeMillis calls. They print the elapsed milliseconds
 * with a decoded suffix only when that gap exceeds the fixed threshold; otherwise they act as
 * plain getters and setters.
 */
package unnamed;

public class  AdError2 {
    private int code;

    private String message;

    /**
     * Leaves code at 0 and message at null until the setters run.
     */
    public AdError2() {
    }

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String result = this.message;
        long endTime = System.currentTimeMillis();
        // Only the print depends on this comparison; the value returned is the same either way.
        if (endTime - startTime > 1717729139182L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139182L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        long startTime = System.currentTimeMillis();
        int result = this.code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139182L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCode(int code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139182L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Two decoded prefixes surround code and message, closed by a quote and a brace; a null
        // message appears as the text "null" through string concatenation.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' + '}';
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139182L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
