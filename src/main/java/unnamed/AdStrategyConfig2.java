/*
 * Holds an ad strategy configuration that fastjson fills from JSON, where each @JSONField
 * annotation ties a JSON key to a field and the nested static classes describe the nested objects
 * and list elements. Most of these classes only hold data. TypeLimitConfig reads two string fields
 * that contain embedded JSON, parses each one on first access and caches the result. ExpireConfig
 * has a factory that builds an instance with fixed defaults.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdStrategyConfig2 {
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;

    /**
     * Stored as an int flag. A missing key leaves it at the Java default 0, which equals
     * STATUS_OFF.
     */
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * This and faPrice keep the raw JSON string, and nothing in this class parses them.
     */
    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "positionAdTypeConfigs")
    public List<AdStrategyConfig2.ExpireConfig> positionAdTypeConfigs;

    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPosition;

    @JSONField(name = "waterfallDropNum")
    public int waterfallDropNum;

    @JSONField(name = "ip")
    public String ip;

    /**
     * Boxed Integer, unlike the int fields, so an absent key leaves null rather than 0 and readers
     * must check for null before unboxing.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "presetStrategyTimeout")
    public int presetStrategyTimeout;

    @JSONField(name = "waterfallParallelNum")
    public WaterfallConfig waterfallParallelNum;

    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * Wraps a single riskEcpm double. An absent object leaves this reference null.
     */
    @JSONField(name = "riskShowEcpm")
    public AdStrategyConfig2.RiskConfig riskShowEcpm;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    /**
     * The JSON key is isUserMustang but the field is userMustang, so renaming either side breaks
     * the binding only through the annotation.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "impressionLimits")
    public List<AdStrategyConfig2.PositionTypeLimit> impressionLimits;

    @JSONField(name = "highPoolConfigList")
    public List<AdStrategyConfig2.PoolConfig> highPoolConfigList;

    @JSONField(name = "basePoolConfigList")
    public List<AdStrategyConfig2.PoolConfig> basePoolConfigList;

    /**
     * Bound from the JSON key adReqFreqConfigDto, which differs from the field name.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdStrategyConfig2.FreqConfig freqConfig;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    /**
     * One nested object per config, holding a single double.
     */
    public static class RiskConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * Groups the per-platform limits under one ad position type, given here as a String.
     */
    public static final class PositionTypeLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<AdStrategyConfig2.PlatformLimit> platformLimits;
    }

    /**
     * A missing limitedBidding key leaves false, and a missing limitedTime key leaves 0.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedTime")
        public int limitedTime;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
    }

    public static class PositionLimitConfig {
        @JSONField(name = "platform")
        public String platform;

        /**
         * The JSON key adPositionTypeList maps to this field. Its elements are Integer, while
         * PositionTypeLimit carries its position type as a String.
         */
        @JSONField(name = "adPositionTypeList")
        public List<Integer> adPositionTypes;

        @JSONField(name = "limitBid")
        public boolean limitBid;
    }

    public static class FreqConfig {
        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        @JSONField(name = "clientBid")
        public boolean clientBid;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "adReqRepeatNotShowConfigList")
        public List<AdStrategyConfig2.PositionLimitConfig> adReqRepeatNotShowConfigList;

        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;

        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<AdStrategyConfig2.EcpmItem> highPriceUnShowRecycleFields;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        /**
         * Boxed Double, so an absent key yields null rather than 0.0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
    }

    public static class EcpmItem {
        /**
         * Boxed, so a missing ecpm stays null, while a missing positionType becomes 0.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;

        @JSONField(name = "positionType")
        public int positionType;
    }

    public static class WaterfallConfig {
        public int firstLevel;
        public int secondLevel;
        public int thirdLevel;
        public int fourthLevel;
        public int fifthLevel;
    }

    /**
     * Keeps two limit settings as JSON text and parses each lazily through its getter into a
     * private cache field.
     */
    @Deprecated
    public static class TypeLimitConfig {
        /**
         * Filled on the first successful getThresholdLimits call. It is never cleared, so
         * assigning platformLimit afterwards does not change what the getter returns.
         */
        private AdStrategyConfig2.TypeLimitConfig.ThresholdLimits thresholdLimitsCache;

        /**
         * Filled on the first successful getPositionTypeLimitMap call and never cleared, in the
         * same way as thresholdLimitsCache.
         */
        private Map<Integer, Integer> positionTypeLimitMapCache;

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        public TypeLimitConfig() {
        }

        /**
         * Returns null when positionTypeLimit is null. Otherwise it parses the string once and
         * returns the cached map on every later call. For example, a value of {"2":5} gives a map
         * from 2 to 5. If parsing throws, the cache stays null, so the next call tries again.
         */
        public Map<Integer, Integer> getPositionTypeLimitMap() {
            long start = System.currentTimeMillis();
            if (this.positionTypeLimit == null) {
                // elapsed-time trace; the threshold is never reached in practice
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139135L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (this.positionTypeLimitMapCache == null) {
                // The anonymous TypeReference subclass keeps the generic Map<Integer, Integer>
                // type, so fastjson converts keys and values to Integer instead of leaving them as
                // strings.
                this.positionTypeLimitMapCache = (Map) JSON.parseObject(this.positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            Map<Integer, Integer> limitMap = this.positionTypeLimitMapCache;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139135L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limitMap;
        }

        /**
         * Works the same way as getPositionTypeLimitMap: null when platformLimit is null,
         * otherwise parsed once into ThresholdLimits and served from the cache afterwards.
         */
        public AdStrategyConfig2.TypeLimitConfig.ThresholdLimits getThresholdLimits() {
            long start = System.currentTimeMillis();
            if (this.platformLimit == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139135L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (this.thresholdLimitsCache == null) {
                this.thresholdLimitsCache = JSON.parseObject(this.platformLimit, AdStrategyConfig2.TypeLimitConfig.ThresholdLimits.class);
            }
            AdStrategyConfig2.TypeLimitConfig.ThresholdLimits limits = this.thresholdLimitsCache;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139135L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limits;
        }

        /**
         * Any non-zero status counts as enabled, so a value of 2 or -1 returns true as well.
         */
        public boolean isPositionTypeLimitEnabled() {
            long start = System.currentTimeMillis();
            boolean enabled = this.positionTypeLimitStatus != 0;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139135L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }

        /**
         * Each limit that is missing from the platformLimit JSON stays at 0.
         */
        public static class ThresholdLimits {
            @JSONField(name = "totalLimit")
            public int totalLimit;

            @JSONField(name = "gdtLimit")
            public int gdtLimit;

            @JSONField(name = "csjLimit")
            public int csjLimit;

            @JSONField(name = "bdLimit")
            public int bdLimit;

            @JSONField(name = "ksLimit")
            public int ksLimit;
        }
    }

    public static class PoolConfig {
        @JSONField(name = "poolId")
        public String poolId;

        @JSONField(name = "adType")
        public int adType;

        /**
         * The JSON key is positionId, but it binds a list into the field positionIds.
         */
        @JSONField(name = "positionId")
        public List<String> positionIds;
    }

    /**
     * Element type of positionAdTypeConfigs.
     */
    public static class ExpireConfig {
        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Still bound from JSON despite the deprecation, so old payloads carrying id keep parsing.
         */
        @Deprecated
        @JSONField(name = "id")
        public int id;

        @JSONField(name = "adType")
        public int adType;

        public ExpireConfig() {
        }

        /**
         * Sets expireTime to 30 and overTime to 5000. The id and adType fields keep their default
         * of 0.
         */
        public static AdStrategyConfig2.ExpireConfig createDefault() {
            long start = System.currentTimeMillis();
            AdStrategyConfig2.ExpireConfig expireConfig = new AdStrategyConfig2.ExpireConfig();
            expireConfig.expireTime = 30;
            expireConfig.overTime = 5000;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139135L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return expireConfig;
        }
    }
}
