/*
 * Builds the ad slot entries for one position from its config items and resolves a loader for each
 * entry. loadItems posts the work to a background thread, where loadAndDeliver calls getItems,
 * then sortItems to order entries by descending eCPM, then mergeItems to number each run of equal
 * prices as a group. filterItems then keeps only entries for which AdLoaderFactory5 produced a
 * loader, and the unmodifiable result goes to the callback on the main thread. positionConfig,
 * requestParams, logTag and logPrefix are shared state read throughout, so positionConfig and
 * requestParams must be non-null before loading.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告位单元加载器，处理广告位的加载逻辑
 */
public class PositionAdLoader implements AdRequestSender {
    /**
     * Copied into request.bidding by buildRequest, so it applies to every item's load.
     */
    public boolean isBidding;
    public String logPrefix;
    public String logTag;
    /**
     * 广告位配置信息
     */
    public PositionConfigBean positionConfig;
    /**
     * 请求链参数
     */
    public AdStrategy requestParams;
    /**
     * 会话配置
     */
    public SessionConfig adSource;

    /**
     * 构造函数
     *
     * @param requestParams  广告位请求参数信息
     * @param positionConfig 广告位配置数据
     * @param adSource       广告会话信息
     * @param bid            是否竞价请求
     */
    public PositionAdLoader(AdStrategy requestParams, PositionConfigBean positionConfig,
                            SessionConfig adSource, boolean bid) {
        this.isBidding = bid;
        this.positionConfig = positionConfig;
        this.requestParams = requestParams;
        this.adSource = adSource;
    }

    /**
     * Replaces the config, which affects only later calls to getItems and buildRequest.
     */
    @Override
    public void applyPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The arguments arrive as tag first and prefix second, the reverse of the field order.
     */
    @Override
    public void saveValue(String logTag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once: the load runs on a background thread through a zero-delay post, and the
     * callback fires later on the main thread.
     */
    @Override
    public void loadItems(@MainThread Callback2<List<AdSlotState>> callback) {
        long startTime = System.currentTimeMillis();
        Runnable task = () -> loadAndDeliver(callback);
        ThreadUtils3.postDelayedOnBackground(task, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载并分发广告项
     *
     * @param callback 加载结果回调
     */
    private void loadAndDeliver(Callback2<List<AdSlotState>> callback) {
        // Runs on the background thread posted by loadItems.
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<AdSlotState> itemResults = getItems();
        // Sorting must come before mergeItems, which gives a new group only when the price changes
        // from the previous item; unsorted equal prices that are not adjacent would get separate
        // groups.
        itemResults = sortItems(itemResults, new EcpmComparator());
        itemResults = mergeItems(itemResults);
        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemResults.size());

        List<AdSlotState> filteredItems = filterItems(itemResults);
        List<AdSlotState> finalFilteredItems = filteredItems;
        // The filtered list goes back to the main thread, so the callback never runs on the worker
        // thread.
        ThreadUtils3.postToMainThread(() -> {
            long start2 = System.currentTimeMillis();
            callback.onResult(finalFilteredItems);
            long interval2 = System.currentTimeMillis() - start2;
            if (interval2 > 1717729139115L) {
                System.out.println(interval2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long interval = System.currentTimeMillis() - startTime;
        if (interval > 1717729139115L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录加载结果
     *
     * @param items 广告项列表
     */
    public void logLoadResult(List<AdSlotState> items) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates one fresh AdSlotState per config item, in config order; a null or empty config list
     * yields an empty mutable list.
     */
    @Override
    public List<AdSlotState> getItems() {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> itemResults = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> currentConfigs = positionConfig.getAdConfig();
        if (currentConfigs != null && currentConfigs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adConfig : currentConfigs) {
                AdSlotState state = new AdSlotState();
                state.positionConfig = adConfig;
                itemResults.add(state);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemResults;
    }

    /**
     * Sorts the given list in place with EcpmComparator and returns the same list instance;
     * Collections.sort is stable, so equal prices keep their config order.
     */
    @Override
    public List<AdSlotState> sortItems(List<AdSlotState> itemResults, Comparator<AdSlotState> comparator) {
        long startTime = System.currentTimeMillis();
        Collections.sort(itemResults, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itemResults;
    }

    /***
     * 为广告配置项加载广告
     * @param adConfig 广告配置项
     * @param expireConfig 过期配置
     * @param loadRequest 加载请求参数
     * @param filter 广告位过滤器
     * @return 加载得到的广告对象和状态信息
     */
    public AdLoaderFactory5.LoadResult loadAdForItem(PositionConfigBean.PositionConfigItem adConfig,
                                                     AdStrategyConfig2.ExpireConfig expireConfig,
                                                     AdLoaderFactory5.LoadRequest loadRequest,
                                                     @Nullable AdPositionFilter filter) {
        long startTime = System.currentTimeMillis();
        // The whole decision is left to AdLoaderFactory5.prepareLoader; a null loader means the
        // caller drops this item, and a non-empty message is logged only in that case.
        AdLoaderFactory5.LoadResult loadResult = AdLoaderFactory5.prepareLoader(loadRequest, adConfig, expireConfig, filter);
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                AppLogger2.debug(logTag, logPrefix + loadResult.message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139115L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    /**
     * 构建加载请求参数
     *
     * @return 广告加载请求参数对象
     */
    public AdLoaderFactory5.LoadRequest buildRequest() {
        long startTime = System.currentTimeMillis();
        // One request object is built per filterItems call and shared by every item, so the bid
        // reference and timestamp are read from bidConfig only once.
        AdLoaderFactory5.LoadRequest request = new AdLoaderFactory5.LoadRequest();
        request.slot = requestParams.slotId;
        request.bidding = isBidding;
        request.context = requestParams.appContext;
        request.positionConfig = positionConfig;
        request.params = requestParams.adPool;
        request.callback = requestParams.bidConfig.getReference();
        request.requestTime = requestParams.bidConfig.getTimestamp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 为广告项绑定加载器
     *
     * @param item   广告项
     * @param loader 广告加载器
     */
    public void bindLoader(AdSlotState item, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The group number from mergeItems becomes the loader's sortIndex, so loaders with equal
        // prices share an index; for prices 5.0, 5.0, 3.0 the indexes are 1, 1, 2.
        loader.sortIndex = item.loadState;
        item.adLoader = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 过滤有效的广告项
     *
     * @param items 待过滤的广告项列表
     */
    @Override
    public List<AdSlotState> filterItems(List<AdSlotState> items) {
        // Items are passed through loadAdForItem in sorted order, and only those that get a loader
        // are kept.
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdSlotState> resultList = new ArrayList<>();
        // The expire config is looked up by the floor price, and the platform filter exists only
        // when AppCore is enabled; otherwise null is passed as the filter.
        AdStrategyConfig2.ExpireConfig expireConfig = AdConfigManager2.getInstance().getPositionById(requestParams.getFloorPrice());
        AdPlatformFilter platformFilter = AppCore.isEnabled() ? new AdPlatformFilter() : null;
        LoaderRecorder bundle = new LoaderRecorder(requestParams.getSourceKey());
        // 构建加载请求
        AdLoaderFactory5.LoadRequest request = buildRequest();

        // Becomes true if any item's result is marked skipped, even if other items loaded, and
        // then causes one short toast after the loop.
        boolean notAddSource = false;
        // 遍历所有广告项
        for (AdSlotState item : items) {
            AdLoaderFactory5.LoadResult loadResult = loadAdForItem(item.positionConfig, expireConfig, request, platformFilter);
            notAddSource |= loadResult.skipped;
            // Items without a loader are dropped here, but their skipped flag has already been
            // recorded above.
            if (loadResult.loader == null) {
                continue;
            }
            bindLoader(item, loadResult.loader);
            resultList.add(item);
            bundle.addLoader(loadResult.loader);
            // Each kept loader is recorded in both the local LoaderRecorder and the request
            // params.
            requestParams.addLoader(loadResult.loader);
        }

        if (notAddSource) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (AppLogger2.isEnabled()) {
            if (resultList.size() > 0) {
                for (AdSlotState item : resultList) {
                    AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + item.adLoader.sortIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The unmodifiable wrapper stops the callback from changing the list that was built here.
        List<AdSlotState> result = Collections.unmodifiableList(resultList);
        logLoadResult(result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按ECPM价格为排序后的广告项分组，价格相同的广告项属于同一组
     *
     * @param items 排序后的广告项列表
     */
    @Override
    public List<AdSlotState> mergeItems(List<AdSlotState> items) {
        // Assigns groups in place and returns the same list: group starts at 0, and the sentinel
        // -999 makes the first item open group 1 unless its price is exactly -999. For the prices
        // 8.0, 8.0, 6.5, 3.0 the groups are 1, 1, 2, 3; an empty list comes back unchanged.
        long startTime = System.currentTimeMillis();
        int group = 0;
        double ecpm = -999;
        for (AdSlotState item : items) {
            double tmp = item.positionConfig.getEcpmPrice();
            // This uses exact double equality, so prices that differ only by rounding still start
            // a new group.
            if (ecpm != tmp) {
                ecpm = tmp;
                ++group;
            }
            item.loadState = group;
            if (AppLogger2.isEnabled()) {
                AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + group);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * ECPM比较器，用于广告项排序
     */
    public static final class EcpmComparator implements Comparator {
        /**
         * Uses a raw Comparator and casts both arguments, so anything other than AdSlotState
         * throws ClassCastException.
         */
        @Override
        public int compare(Object o1, Object o2) {
            long startTime = System.currentTimeMillis();
            int result = compareEcpm((AdSlotState) o1, (AdSlotState) o2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139114L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 比较两个广告项的ECPM价格
         *
         * @param a 第一个广告项
         * @param b 第二个广告项
         * @return 同一对象或价格相同返回0；a价格高于b时返回-1（排在前面），否则返回1
         */
        public int compareEcpm(AdSlotState a, AdSlotState b) {
            long startTime = System.currentTimeMillis();
            // Both prices are read before the identity check, so each item's positionConfig must
            // be non-null even when a and b are the same object.
            double priceA = a.positionConfig.getEcpmPrice();
            double priceB = b.positionConfig.getEcpmPrice();
            if (a == b) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139114L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // The arguments are swapped to give descending order: for a=5.0 and b=3.0,
            // Double.compare(3.0, 5.0) returns -1, so a comes first, and equal prices return 0.
            int result = Double.compare(priceB, priceA);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139114L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
