/*
 * Plain mutable holder for a contributor record: three text values and a boxed integer code, each
 * set and read through its own accessor with no validation or derived state.
 */
package unnamed;

public class Contributor {
    /**
     * All four fields start out null and stay null until their setter runs, so every getter can
     * return null.
     */
    private String title;
    /**
     * Boxed Integer, not int, so an unset code reads back as null rather than zero; callers that
     * unbox it must check first.
     */
    private Integer code;
    private String tag;
    private String label;

    /**
     * Accepts null, which clears a code set earlier.
     */
    public void setCode(Integer code) {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String label) {
        long startTime = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Each getter reads the field into a local and returns that same reference, so a String
        // comes back exactly as it was stored.
        String title = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public Integer getCode() {
        long startTime = System.currentTimeMillis();
        // Returns the stored Integer object, or null if setCode was never called or was given
        // null.
        Integer code = this.code;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Setters replace the value outright; there is no merging with, or check against, the previous
     * value.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * The tag is stored independently of the label and title; nothing here ties the three strings
     * together.
     */
    public void setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
