/*
 * Pairs an int code with a payload of any type, built through one of three constructors or changed
 * afterwards. Both fields are public, so the getters and setters are not the only way to read or
 * change them, and nothing here synchronizes access across threads.
 */
package unnamed;

/**
 * Holds an int code together with an optional payload.
 */
public class TaggedValue2<T> {

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    public int code;
    /**
     * Null unless given to the two-argument constructor or set later.
     */
    public T   payload;

    public TaggedValue2() {
    }

    /**
     * Delegates with a null payload, leaving only the code set.
     */
    public TaggedValue2(int code) {
        this(code, null);
    }

    public TaggedValue2(int code, T payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        long start = System.currentTimeMillis();
        int r = code;
        // prints the elapsed time if the call took unusually long
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setCode(int code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getPayload() {
        long start = System.currentTimeMillis();
        T r = payload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void setPayload(T payload) {
        long start = System.currentTimeMillis();
        this.payload = payload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139817L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
