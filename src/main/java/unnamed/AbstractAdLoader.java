/*
 * Defers an ad-chain step until a source strategy config exists, then sets the slot state and
 * resolves bids. isFinished2 first calls tryLoadAsync. When there are no observers, loadMode is 1
 * and running is false, tryLoadAsync either calls onLoadFinished at once, or registers a timed
 * callback with AdStrategyLoader and returns true. In that second case isFinished2 stores a
 * zero-price placeholder in result. onLoadFinished sets the slot's enabled state in the ad pool,
 * resolves bids over a map of the configured platforms priced 0.0, and sets running so
 * tryLoadAsync does not start the load again. reportElapsed later hands result to the ad pool.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdLoader extends AbstractAdChain2 {
    public AdCallbackHolder.AdResult result;
    /**
     * Field initializers run after the superclass constructor returns, so this reads sourceKey as
     * the parent left it; getLogTag returns this value.
     */
    public final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey;
    public final PositionConfigBean positionConfig;

    public AbstractAdLoader(SessionConfig commonConfig, PositionConfigBean config) {
        super(commonConfig, config);
        this.positionConfig = config;
        this.requestKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        // requestKey must be assigned before it is handed to chainState; the controller gets the
        // canLoad() value computed once here.
        this.chainState.setKey(requestKey);
        this.requestSender= new AdLoadController(this,config, commonConfig, canLoad());
    }
    private void notifyResult(boolean result) {
        long start = System.currentTimeMillis();

        if (getAdPool() != null) {
            getAdPool().setSlotEnabled(slotId, result);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> buildPlatformMap() {
        long start = System.currentTimeMillis();
        // 每个广告平台的价格，初始为 0
        Map<String, Double> platformMap = new HashMap<>();
        // Yields an empty map when there is no config; repeated platforms collapse into one key,
        // e.g. items A, B, A give {A=0.0, B=0.0}.
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                platformMap.put(item.getAdPlatform(), 0.0D);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformMap;
    }

    private void handleCallback(Callback3<Boolean> callback, Boolean result) {
        long start = System.currentTimeMillis();
        callback.accept(result);
        // Refresh runs after onLoadFinished, so the chain is refreshed with running already set.
        refresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadFinished(Boolean result) {
        long start = System.currentTimeMillis();
        // The slot's enabled state comes from hasEntry over maxLoaders, placement and the floor
        // price.
        notifyResult(AdCallbackHolder.hasEntry(maxLoaders, placement, getFloorPrice()));
        resolveBids(buildPlatformMap(),this);
        // Set last so later tryLoadAsync calls skip loading; this class never resets it.
        running = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportElapsed() {
        long start = System.currentTimeMillis();
        if (getAdPool() != null) {
            // Pushes the current result, which isFinished2 sets to a zero-price entry when loading
            // is deferred.
            getAdPool().reportAdResult(slotId, result);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean hasCachedAd() {
        long start = System.currentTimeMillis();
        // No bids at all counts as true, the same as a map holding only null values.
        if (sourceBids == null || sourceBids.size() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139082L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean valid = false;
        for (AdCallbackHolder.AdResult bid : sourceBids.values()) {
            if (bid != null) {
                valid = true;
                break;
            }
        }
        // True only when every bid is null; one non-null bid makes this false and skips the
        // warning.
        boolean hasCachedAd = !valid;
        if (hasCachedAd) {
            AppLogger2.warn(logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasCachedAd;
    }

    @Override
    public boolean isFinished2() {
        long start = System.currentTimeMillis();
        // A deferred load finishes this step at once with a placeholder of price 0.0 for
        // placement; otherwise the parent decides.
        if (tryLoadAsync()) {
            result = AdCallbackHolder.AdResult.create(placement, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139082L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean finished = super.isFinished2();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139082L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finished;
        }
    }

    /**
     * Returns true only when it registered a deferred wait on AdStrategyLoader; an immediate or
     * skipped load returns false.
     */
    public boolean tryLoadAsync() {
        long start = System.currentTimeMillis();
        // 有观察者时不再请求新的数据
        if (!hasObservers()) {
            // 仅在加载模式为 1 且尚未运行时处理
            if (loadMode == 1 && !running) {
                AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

                Callback3<Boolean> store = b -> onLoadFinished(b);
                Inventory config = AdPositionCache.getSourceStrategyConfig();
                // Waiting is needed only when no config is cached and the loader is not ready yet.
                if (config == null && !AdStrategyLoader.getInstance().isReady()) {
                    // When the wait ends, the value goes through handleCallback, which runs
                    // onLoadFinished and then refresh.
                    Callback3<Boolean> callback = b -> handleCallback(store, b);
                    OnceConsumer task = new OnceConsumer<>(callback);
                    // The timed wrapper is created with 60 and Boolean.FALSE; its timeout callback
                    // removes it from AdStrategyLoader again.
                    TimedTask3 timedTask = new TimedTask3<>(task, 60, Boolean.FALSE);
                    timedTask.setTimeoutCallback(() -> {
                        long taskStart = System.currentTimeMillis();
                        AdStrategyLoader.getInstance().removeCallback(timedTask);
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1717729139082L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    AdStrategyLoader.getInstance().whenReady(timedTask);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139082L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // Reached when a config is cached or the loader is ready; true is passed only if a
                // config was found.
                store.accept(config == null ? false : true);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void refresh() {
        long start = System.currentTimeMillis();
        super.refresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The log tag is the cacheKey fixed at construction.
        return cacheKey;
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        // Only delegates to the parent; no state of this class is reset.
        super.release();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139082L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
