/*
 * Hands out one AdChannelListener per ad category, built lazily by a matching factory and then
 * reused from a field for the life of this cache. getSource compares the loader's source type
 * against decoded names in order; the first match picks the splash, feed, interstitial or native
 * slot, and every other type falls through to the reward slot. Each factory builds a
 * TimedAdLoader, gives it a weight through onLoadError and logs the type with that weight. The
 * weight is one level of the waterfall config, chosen by the factory's category, or 1 when no
 * config is found.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceCache {
    /**
     * Cached listeners, one per category; each stays null until getSource first reaches that
     * branch, then the same instance is returned on every later call.
     */
    private AdChannelListener splashSource;
    private AdChannelListener feedSource;
    private AdChannelListener interstitialSource;
    private AdChannelListener nativeSource;
    private AdChannelListener rewardSource;

    /** Returns the listener for the loader's source type, creating and caching it on first use. */
    public AdChannelListener getSource(AdLoader adType) {
        long startTime = System.currentTimeMillis();
        // The loader and its ad source must be non-null; the source type alone decides which slot
        // is used.
        String sourceType = adType.getAdSource().getSourceType();
        // The checks run in order and each matching branch returns, so the first equal name wins.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (splashSource == null) {
                SplashFactory factory = new SplashFactory();
                splashSource = factory.createSource(sourceType);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return splashSource;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (feedSource == null) {
                FeedFactory factory = new FeedFactory();
                feedSource = factory.createSource(sourceType);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return feedSource;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (interstitialSource == null) {
                InterstitialFactory interstitialFactory = new InterstitialFactory();
                interstitialSource = interstitialFactory.createSource(sourceType);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return interstitialSource;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
            if (nativeSource == null) {
                NativeFactory nativeFactory = new NativeFactory();
                nativeSource = nativeFactory.createSource(sourceType);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeSource;
        } else {
            // Any type that matched none of the four names lands here, so unknown types share the
            // reward listener; it is created with a fixed decoded name rather than the incoming
            // type.
            if (rewardSource == null) {
                RewardFactory rewardFactory = new RewardFactory();
                rewardSource = rewardFactory.createSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rewardSource;
        }
    }

    /**
     * Shared creation path for the five factories; subclasses only supply getWeight, which picks
     * one waterfall level for their category.
     */
    public abstract static class BaseFactory implements SourceFactory {
        public static final int DEFAULT_WEIGHT = 1;

        /**
         * Private, so only classes nested in AdSourceCache can extend or instantiate a factory.
         */
        private BaseFactory() {
        }

        @Override
        public AdChannelListener createSource(String sourceType) {
            long startTime = System.currentTimeMillis();
            // The listener is named by the source type it was requested for; the weight is passed
            // to it via onLoadError before it is logged and returned.
            AdChannelListener weightedChannelListener = new TimedAdLoader(sourceType);
            int AwearableExtender = getWeight(sourceType);
            weightedChannelListener.onLoadError(AwearableExtender);
            String SdkAdSourceAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The log line joins a decoded prefix, the source type, a decoded separator and the
            // weight.
            StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceType).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(AwearableExtender);
            String debugCacheConfig = sb.toString();
            AppLogger2.debug(SdkAdSourceAdInfo, debugCacheConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weightedChannelListener;
        }

        /**
         * Returns the waterfall levels from the loaded source config, or null when either the
         * config or its waterfallParallelNum is missing; subclasses treat null as weight 1.
         */
        public AdStrategyConfig2.WaterfallConfig getConfig() {
            long startTime = System.currentTimeMillis();
            AdStrategyConfig2 adConfigWithDefault = AdPositionCache.loadSourceConfig();
            if (adConfigWithDefault != null) {
                AdStrategyConfig2.WaterfallConfig waterfallConfig = adConfigWithDefault.waterfallParallelNum;
                if (waterfallConfig != null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139141L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return waterfallConfig;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Category to level mapping across the factories: feed uses firstLevel, interstitial
     * secondLevel, splash thirdLevel, native fourthLevel, reward fifthLevel.
     */
    public static final class FeedFactory extends BaseFactory {
        private FeedFactory() {
        }

        @Override
        public int getWeight(String sourceType) {
            long startTime = System.currentTimeMillis();
            // getConfig is called once to test and again to read, so the config is loaded twice; a
            // config whose firstLevel is 3 gives weight 3, and no config gives 1.
            int weight = getConfig() != null ? getConfig().firstLevel : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }

    public static final class SplashFactory extends BaseFactory {
        private SplashFactory() {
        }

        @Override
        public int getWeight(String sourceType) {
            long startTime = System.currentTimeMillis();
            // Splash reads thirdLevel, not firstLevel, so its weight differs from feed's whenever
            // the config sets those levels apart.
            int weight = getConfig() != null ? getConfig().thirdLevel : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }

    public static final class InterstitialFactory extends BaseFactory {
        private InterstitialFactory() {
        }

        @Override
        public int getWeight(String sourceType) {
            long startTime = System.currentTimeMillis();
            int weight = getConfig() != null ? getConfig().secondLevel : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139142L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }

    public static final class NativeFactory extends BaseFactory {
        private NativeFactory() {
        }

        @Override
        public int getWeight(String sourceType) {
            long startTime = System.currentTimeMillis();
            int weight = getConfig() != null ? getConfig().fourthLevel : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }

    public static final class RewardFactory extends BaseFactory {
        private RewardFactory() {
        }

        @Override
        public int getWeight(String sourceType) {
            long startTime = System.currentTimeMillis();
            int weight = getConfig() != null ? getConfig().fifthLevel : 1;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139141L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }
}
