/*
 * Holds an ad key and an enabled flag, and can be created only through the nested Builder because
 * the constructor is private. Each Builder setter stores one value and returns the same builder,
 * so calls can chain. build copies the builder's current values into a new instance. A flag that
 * was never set stays false and a key that was never set stays null.
 */
package unnamed;

public class AdConfig5 {

    private boolean enabled = false;

    private String key;

    /**
     * Private, so Builder.build is the only way to create an instance.
     */
    private AdConfig5(String key, boolean enabled) {

        this.key = key;

        this.enabled = enabled;

    }

    public static class Builder {

        private String key;

        private boolean enabled = false;

        /**
         * A later call replaces the key stored by an earlier one; the value is kept as given and
         * not checked.
         */
        public Builder setKey(String key) {
            long startTime = System.currentTimeMillis();
            this.key = key;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The new object gets the key reference and the flag value as they are now, so later
         * setter calls on this builder do not change objects already built.
         */
        public AdConfig5 build() {
            long startTime = System.currentTimeMillis();
            AdConfig5 result = new AdConfig5(key, enabled);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139535L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

}
