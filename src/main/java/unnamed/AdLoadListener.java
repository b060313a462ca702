/*
 * Immutable win or loss notice, built through the nested AdCallbackImpl. Each getter returns
 * exactly one field. Several getter names do not match the field they return: getAdId returns
 * requestId, getSessionId returns status and getExtraInfo returns ecpmCents. Follow the field, not
 * the getter name.
 */
package unnamed;

/**
 * A win or loss notice for the meteor service (AdLoadProvider.loadFirst/loadSecond): which request and
 * position, the other source, the bid status and the other price in cents. NetworkRequests.postForJsonObject
 * sends it.
 */
public class AdLoadListener {
    /**
     * The only type values; forWin and forLoss set them. A builder that calls neither leaves type
     * at 0, which matches neither constant.
     */
    public static final int TYPE_WIN = 1;
    public static final int TYPE_LOSS = 2;

    private final int type;
    private final String requestId;
    private final String positionId;
    private final String sourceType;
    private final int status;
    private final int ecpmCents;

    /**
     * Copies every builder field once. Calling the builder's setters afterwards does not change a
     * notice that is already built.
     */
    public AdLoadListener(AdCallbackImpl builder) {
        this.type = builder.type;
        this.requestId = builder.requestId;
        this.positionId = builder.positionId;
        this.sourceType = builder.sourceType;
        this.status = builder.status;
        this.ecpmCents = builder.ecpmCents;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getAdSource() {
        return sourceType;
    }

    /** TYPE_WIN or TYPE_LOSS. */
    public int getAdType() {
        return type;
    }

    /** The request id. */
    public String getAdId() {
        return requestId;
    }

    /** The bid status. */
    public int getSessionId() {
        return status;
    }

    /** The other price, in cents. */
    public int getExtraInfo() {
        return ecpmCents;
    }

    /**
     * Fluent builder: each setter returns this so calls can chain. Fields that are never set stay
     * null or 0 in the built notice.
     */
    public static class AdCallbackImpl {
        private int type;
        private String requestId;
        private String positionId;
        private String sourceType;
        private int status;
        private int ecpmCents;

        /**
         * forWin and forLoss write the same field, so whichever is called last decides the type.
         */
        public AdCallbackImpl forWin() {
            type = TYPE_WIN;
            return this;
        }

        public AdCallbackImpl forLoss() {
            type = TYPE_LOSS;
            return this;
        }

        public AdCallbackImpl requestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public AdCallbackImpl positionId(String positionId) {
            this.positionId = positionId;
            return this;
        }

        public AdCallbackImpl sourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public AdCallbackImpl status(int status) {
            this.status = status;
            return this;
        }

        /**
         * Stored as whole cents with no conversion, e.g. 150 for a price of 1.50.
         */
        public AdCallbackImpl ecpmCents(int ecpmCents) {
            this.ecpmCents = ecpmCents;
            return this;
        }

        /**
         * Can be called repeatedly; each call makes a separate notice from the builder's current
         * fields.
         */
        public AdLoadListener build() {
            return new AdLoadListener(this);
        }
    }
}
