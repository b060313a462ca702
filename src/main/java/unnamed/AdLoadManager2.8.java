package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoadManager2 {

    private AdLoadSession loadSession;

    private String adPositionId;

    private AdLoader currentLoader;

    private int adPositionType;

    private StringBuilder logBuffer;

    private AdChain adCallback;

    /**
     * 广告加载的状态标记位
     */
    private int stateFlags = 0;

    private boolean closed = false;


    /*=============  以下方法检查 stateFlags 中的各个位   ================*/

    public boolean isFlag1Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    public boolean isFlag8Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    public boolean isFlag16Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    public boolean isFlag128Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    public boolean isFlag256Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(256);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    public boolean isFlag2048Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }

    /*=============  标记位检查 end   ================*/

    public boolean isLoaderAccepted(AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        AdChain adCallback = this.adCallback;
        if (adCallback != null) {
            boolean accepted = adCallback.isPrimaryLoader(newLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getRequestCount() {
        long startTime = System.currentTimeMillis();
        String count = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.cachedLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    private final String positionKey;
    private String logTag;
    private final AdRequestManager dispatcher;
    private AdLoader cachedLoader = null;

    public AdRequest2 getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        final AdLoader prepare = this.getAdLoader();
        AdRequest2 request = (prepare != null) ? prepare.getAdRequest() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    //设置当前的tag日志
    public void setCurrentTag(final String anInt) {
        long startTime = System.currentTimeMillis();
        logTag = anInt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCurrentTagValue() {
        long startTime = System.currentTimeMillis();
        String tag = this.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    //把加载器按key存入缓存
    public void cacheLoader(final String key, final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.getCachedChannel().putLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空标记位，设置 512 和 32 两个标记后继续加载流程
     */
    public void setCompletedState() {
        long startTime = System.currentTimeMillis();

        //清空标记位
        resetFlags();
        addFlag(512);
        addFlag(32);

        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaderConfig(BottomAdPoolItemHolder bottomAdPoolItemHolder) {
        long startTime = System.currentTimeMillis();
        resetFlags();
        this.adStats = bottomAdPoolItemHolder;
        addFlag(1024);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDelay(String anInt) {
        long startTime = System.currentTimeMillis();
        long delay = dispatcher.getStartTimeFor(anInt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }

    //保存 highEcpmItem 广告评分配置
    public void setPositionItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem HighEcpmPositionConfigItem,
                                long startTileC, long freq) {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(64);
        highEcpmItem = HighEcpmPositionConfigItem;
        lastElapsedMs = startTileC;
        expireTime = freq;
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139168L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    private long lastElapsedMs;
    private long expireTime;

    public void setErrorState() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(512);
        addFlag(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markCancelled() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(256);
        addFlag(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBeanReady(PositionConfigBean positionItem, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null && loader.isBidding()) {
            if (positionItem == null) {
                positionItem = PositionConfigProvider.getPositionConfig(positionKey);
            }
            double ecpmLimit = -1;
            if (positionItem != null) {
                ecpmLimit = positionItem.getBidEcpmLimit();
            }
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            boolean belowLimit = loader.getEcpm() < ecpmLimit;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return belowLimit;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void reportAdResult(String adResultType, AdCallbackHolder.AdResult result) {
        long startTime = System.currentTimeMillis();
        if (result == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取对应key的计数器中的记录数据
        SessionRecord record = getCounterByKey(adResultType).getPayload();

        if (record != null) {
            record.setRegion2(result.region);
            record.setMimeType(result.mimeType);
            record.setWeight(result.weight);
            record.setRatio(result.ratio);
            record.setHost4(result.host);
            record.setFooterOffset(2);
            if (record.getPageIndex() > 0) {
                record.setFooterOffset(record.getPageIndex());
            } else {
                record.setFooterOffset(2);
            }
            Inventory.Shelf shelf = result.shelf;
            if (shelf != null) {
                record.setRetryCount2(shelf.getPosition());
                record.buildKey(shelf.getSlots(), shelf.getLevel());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markShowFailed() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(2);
        addFlag(128);
        loadAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        requestAdOnActivity(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdContainer callback;

    //外部执行广告展示的入口
    public void requestAdOnActivity(final Activity activity, int index, AdContainer adContainer) {
        long startTime = System.currentTimeMillis();
        Activity originalActivity = activity;
        if (adContainer != null) {
            this.callback = adContainer;
        }
        ThreadUtils3.postToMainThread(() -> showAdIfReady(originalActivity, index));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStateBinary() {
        long startTime = System.currentTimeMillis();
        String binary = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }

    public boolean isPlatformEnabled(final String key) {
        long startTime = System.currentTimeMillis();
        boolean enabled = getCounterByKey(key).isActive();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setPlatformPriority(final String key, final int anInt) {
        long startTime = System.currentTimeMillis();
        getCounterByKey(key).setLevel(anInt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //把加载器的记录数据复制到对应计数器的记录中
    public void copyLoaderConfig(final String key, final AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        SessionSnapshot counter = getCounterByKey(key);
        SessionRecord sourceRecord = adLoader.getSessionRecord();
        SessionRecord targetRecord = counter.getPayload();
        if (targetRecord != null) {
            targetRecord.setLegacyName(sourceRecord.getOldLabel());
            targetRecord.setHost3(sourceRecord.getLabel2());
            targetRecord.setPredictKey(sourceRecord.getLanguage());
            targetRecord.setHeader(sourceRecord.getAddress());
            targetRecord.setScale2(sourceRecord.getScale());
            targetRecord.setEffectiveValue(sourceRecord.getEffectiveValue());
            targetRecord.setFeatureOn(sourceRecord.isActive());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader findLoader(final String adKey, final String ltag, final int index) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getCachedChannel().getLoaderFor(adKey, ltag, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public String getLogContent() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String content = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    private BottomAdPoolItemHolder adStats;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public String getCounterLabel(String key) {
        long startTime = System.currentTimeMillis();
        String label = getCounterByKey(key).getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 从各个缓存中取出候选加载器，排序后返回排在第一位的加载器
     */
    public AdLoader pickBestLoader(boolean includePrimary, boolean flag) {
        long startTime = System.currentTimeMillis();
        String keyCacheId = getKeyCacheId();
        String primaryCacheId = getPrimaryCacheId();
        String requestCount = getRequestCount();
        String extraCacheId = getExtraCacheId();
        List list = new ArrayList<>();
        if (includePrimary) {
            list.add(LoaderCaches.primaryCache().peekLoader(primaryCacheId, flag));
        }
        list.add(LoaderCaches.typeCache().peekTypeLoader(requestCount, getTypeCacheCategory(), getTypeCacheSubKey(), flag));
        list.add(LoaderCaches.keyCache().peekKeyLoader(keyCacheId, flag));
        PositionConfigBean bean = PositionConfigProvider.getPositionConfig(positionKey);
        if (ExtraCachePolicy.getInstance().isAllowed(positionKey, bean)) {
            list.add(LoaderCaches.extraCache().peekExtraLoader(extraCacheId));
        }
        Collections.sort(list, new LoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
