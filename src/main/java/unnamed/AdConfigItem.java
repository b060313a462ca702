/*
 * Immutable once built: the constructor copies every builder field, so changing or reusing the
 * builder afterwards does not affect items already built. Getter names do not match what they
 * return; the javadoc on each getter says which builder value it holds.
 */
package unnamed;

/**
 * What the own ("meteor") ad service is asked for: the request, the position and the vendor code that the
 * loaders build (AdComponentFactory.createPresenter), sent as the request body of NetworkRequests.postForEntity.
 */
public class AdConfigItem {
    private final String name;
    private final String url;
    private final String extra;
    private final String content;
    private final int priority;
    private final int label;
    private final int code;
    private final int loadMode;

    /**
     * Fields never set on the builder arrive as null for the strings and 0 for the ints.
     */
    public AdConfigItem(DefaultConfigBuilder builder) {
        this.name = builder.requestId;
        this.url = builder.positionId;
        this.extra = builder.vendorCode;
        this.content = builder.traceId;
        this.priority = builder.adType;
        this.label = builder.adStyle;
        this.code = builder.bidType;
        // loadMode is the only value whose getter keeps its own name.
        this.loadMode = builder.loadMode;
    }

    /** The request id. */
    public String getName() {
        return name;
    }

    /** The ad position id. */
    public String getUrl() {
        return url;
    }

    /** The vendor code. */
    public String getExtra() {
        return extra;
    }

    /** The trace id. */
    public String getContent() {
        return content;
    }

    /** The ad type. */
    public int getPriority() {
        return priority;
    }

    /** The ad style. */
    public int getLabel() {
        return label;
    }

    /** The bid type. */
    public int getCode() {
        return code;
    }

    public int getLoadMode() {
        return loadMode;
    }

    /**
     * Every setter returns the same builder, so calls chain; a later call to the same setter
     * overwrites the earlier value.
     */
    public static class DefaultConfigBuilder {
        private String requestId;
        private String positionId;
        private String vendorCode;
        private String traceId;
        private int adType;
        private int adStyle;
        private int bidType;
        private int loadMode;

        /**
         * Example: positionId("p1").requestId("r1").build() gives getUrl() "p1" and getName()
         * "r1".
         */
        public DefaultConfigBuilder requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public DefaultConfigBuilder positionId(String positionId) {
            this.positionId = positionId;
            return this;
        }

        public DefaultConfigBuilder vendorCode(String vendorCode) {
            this.vendorCode = vendorCode;
            return this;
        }

        public DefaultConfigBuilder traceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public DefaultConfigBuilder adType(int adType) {
            this.adType = adType;
            return this;
        }

        public DefaultConfigBuilder adStyle(int adStyle) {
            this.adStyle = adStyle;
            return this;
        }

        public DefaultConfigBuilder bidType(int bidType) {
            this.bidType = bidType;
            return this;
        }

        public DefaultConfigBuilder loadMode(int loadMode) {
            this.loadMode = loadMode;
            return this;
        }

        /**
         * build can be called repeatedly; each call returns a new item holding the builder's
         * values at that moment.
         */
        public AdConfigItem build() {
            return new AdConfigItem(this);
        }
    }
}
