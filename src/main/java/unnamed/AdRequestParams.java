/*
 * Carries five ad request values (app id, placement id, ad type, channel and priority), which are
 * fixed at construction and read back through getters. The nested builder collects the same five
 * values through chained setters and passes them to the constructor in build(). Each getter,
 * setter and build() reads System.currentTimeMillis() twice around its one field access or
 * construction. It prints the difference only when that exceeds a large constant, so the usual
 * path just stores or returns the value.
 */
package unnamed;

public class AdRequestParams {
    /**
     * All five fields are final, so an AdRequestParams never changes after construction; null
     * strings are stored as given, with no check.
     */
    private final String appId;
    private final String placementId;
    private final String adType;
    private final String channel;
    private final int priority;

    /**
     * Parameters come in the order appId, placementId, adType, channel, priority, and build()
     * passes its fields in that same order, so reordering them here must be matched there.
     */
    public AdRequestParams(String appId, String placementId, String adType, String channel, int priority) {
        this.appId = appId;
        this.placementId = placementId;
        this.adType = adType;
        this.channel = channel;
        this.priority = priority;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed value is the gap between two back-to-back clock reads, normally zero or a
        // few milliseconds. The println branch is then skipped, and the field copy taken before
        // the check is what gets returned.
        if (elapsed > 1717729139516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = this.placementId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        String adType = this.adType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139516L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * 广告服务请求参数构造者
     */
    public static class AdRequestParamsBuilder {
        /**
         * Builder fields start as null for the strings and 0 for priority, so any setter left
         * uncalled carries that default into the built object.
         */
        private String appId;
        private String placementId;
        private String adType;
        private String channel;
        private int priority;

        /**
         * Each setter overwrites its field and returns this for chaining; calling the same setter
         * twice keeps only the last value.
         */
        public AdRequestParamsBuilder setAppId(String appId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestParamsBuilder setPlacementId(String placementId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestParamsBuilder setAdType(String adType) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adType = adType;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestParamsBuilder setChannel(String channel) {
            long currentTimeMillis = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public AdRequestParamsBuilder setPriority(int priority) {
            long currentTimeMillis = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call copies the current builder fields into a new AdRequestParams, so the builder
         * can keep being changed or reused without affecting objects already built.
         */
        public AdRequestParams build() {
            long currentTimeMillis = System.currentTimeMillis();
            AdRequestParams params = new AdRequestParams(appId, placementId, adType, channel, priority);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139516L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
    }
}
