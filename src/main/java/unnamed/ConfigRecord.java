package unnamed;

public class ConfigRecord {

    private String appId;

    private String channel;

    private String deviceId;

    private String userId;

    private String version;

    private String region;

    public void setAppId(String appId) {
        long StartTime1 = System.currentTimeMillis();
        this.appId = appId;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setChannel(String channel) {
        long StartTime1 = System.currentTimeMillis();
        this.channel = channel;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getVersion() {
        long StartTime1 = System.currentTimeMillis();
        String version = this.version;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return version;
    }

    public void setUserId(String userId) {
        long StartTime1 = System.currentTimeMillis();
        this.userId = userId;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getChannel() {
        long StartTime1 = System.currentTimeMillis();
        String channel = this.channel;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    public String getRegion() {
        long StartTime1 = System.currentTimeMillis();
        String region = this.region;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return region;
    }

    @Override
    public boolean equals(Object o) {
        long StartTime1 = System.currentTimeMillis();
        if (o == this) {
            long StartTime2 = System.currentTimeMillis() - StartTime1;
            if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        if (!(o instanceof ConfigRecord)) {
            long StartTime3 = System.currentTimeMillis() - StartTime1;
            if (StartTime3 > 1717729139162L) System.out.println(StartTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final ConfigRecord other = (ConfigRecord) o;
        if (!other.canEqual((Object) this)) {
            long StartTime4 = System.currentTimeMillis() - StartTime1;
            if (StartTime4 > 1717729139162L) System.out.println(StartTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            long StartTime5 = System.currentTimeMillis() - StartTime1;
            if (StartTime5 > 1717729139162L) System.out.println(StartTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$appId = this.getAppId();
        final Object other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) {
            long StartTime6 = System.currentTimeMillis() - StartTime1;
            if (StartTime6 > 1717729139162L) System.out.println(StartTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long StartTime7 = System.currentTimeMillis() - StartTime1;
            if (StartTime7 > 1717729139162L) System.out.println(StartTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) {
            long StartTime8 = System.currentTimeMillis() - StartTime1;
            if (StartTime8 > 1717729139162L) System.out.println(StartTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$region = this.getRegion();
        final Object other$region = other.getRegion();
        if (this$region == null ? other$region != null : !this$region.equals(other$region)) {
            long StartTime9 = System.currentTimeMillis() - StartTime1;
            if (StartTime9 > 1717729139162L) System.out.println(StartTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) {
            long StartTime10 = System.currentTimeMillis() - StartTime1;
            if (StartTime10 > 1717729139162L) System.out.println(StartTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long StartTime11 = System.currentTimeMillis() - StartTime1;
        if (StartTime11 > 1717729139162L) System.out.println(StartTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public int hashCode() {
        long StartTime1 = System.currentTimeMillis();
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
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void setDeviceId(String deviceId) {
        long StartTime1 = System.currentTimeMillis();
        this.deviceId = deviceId;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean canEqual(Object other) {
        long StartTime1 = System.currentTimeMillis();
        boolean res = other instanceof ConfigRecord;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public String getDeviceId() {
        long StartTime1 = System.currentTimeMillis();
        String deviceId = this.deviceId;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceId;
    }

    public String getUserId() {
        long StartTime1 = System.currentTimeMillis();
        String userId = this.userId;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userId;
    }

    public String getAppId() {
        long StartTime1 = System.currentTimeMillis();
        String appId = this.appId;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return appId;
    }

    public void setVersion(String version) {
        long StartTime1 = System.currentTimeMillis();
        this.version = version;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRegion(String region) {
        long StartTime1 = System.currentTimeMillis();
        this.region = region;
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String toString() {
        long StartTime1 = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDeviceId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRegion()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getUserId()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long StartTime2 = System.currentTimeMillis() - StartTime1;
        if (StartTime2 > 1717729139162L) System.out.println(StartTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }
}
