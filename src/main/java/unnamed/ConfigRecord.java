/*
 * Holds six optional strings (appId, channel, deviceId, userId, version, region) behind plain
 * getters and setters, with value-based equality. equals and hashCode both read the fields through
 * the getters in the same order (deviceId, appId, version, channel, region, userId), so two
 * records are equal exactly when all six match, and equal records share a hash. toString joins the
 * same six values in that order, between text pieces from StringDecoder. No constructor sets
 * anything, so every field is null until its setter is called, and the setters accept null.
 */
package unnamed;

public class ConfigRecord {

    /**
     * Null until setAppId is called; it takes part in equals, hashCode and toString like the other
     * five fields.
     */
    private String appId;

    private String channel;

    private String deviceId;

    private String userId;

    private String version;

    private String region;

    /**
     * Stores the value as given, with no trimming or null check; a null value later makes equals
     * treat this field as matching only another null.
     */
    public void setAppId(String appId) {
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setChannel(String channel) {
        long startTime = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the field directly; equals and hashCode call this getter rather than reading the
     * field, so a subclass override would change what they compare.
     */
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String version = this.version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return version;
    }

    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String channel = this.channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String region = this.region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return region;
    }

    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if (!(o instanceof ConfigRecord)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final ConfigRecord other = (ConfigRecord) o;
        // Asking the other object rather than this one means a subclass that overrides canEqual to
        // reject plain ConfigRecord instances makes both a.equals(b) and b.equals(a) false, which
        // keeps equality symmetric.
        if (!other.canEqual(this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        // Two nulls count as equal and a null on only one side is a mismatch; otherwise
        // String.equals decides, so the comparison is case-sensitive.
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$appId = this.getAppId();
        final Object other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $appId = this.getAppId();
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $region = this.getRegion();
        result = result * PRIME + ($region == null ? 43 : $region.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Changing any of the six fields after a record is placed in a HashSet, or used as a HashMap
     * key, changes its hashCode, and the entry can then no longer be found. Set the values before
     * storing the record.
     */
    public void setDeviceId(String deviceId) {
        long startTime = System.currentTimeMillis();
        this.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true for any ConfigRecord, including subclasses, and false for null, because
     * instanceof is false on null.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean res = other instanceof ConfigRecord;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String deviceId = this.deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceId;
    }

    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String userId = this.userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userId;
    }

    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String appId = this.appId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appId;
    }

    public void setVersion(String version) {
        long startTime = System.currentTimeMillis();
        this.version = version;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRegion(String region) {
        long startTime = System.currentTimeMillis();
        this.region = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDeviceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRegion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUserId()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }
}
