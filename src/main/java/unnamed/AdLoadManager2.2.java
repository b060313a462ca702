package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 *
 * <p>负责选择广告源（AdLoader）、发起广告请求以及上报广告事件。</p>
 */
public class AdLoadManager2 {

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 默认超时时间（毫秒），默认值 5000。
     */
    public static long defaultTimeoutMs = 5000L;

    private final static KeyValueCache MANAGER = new KeyValueCache();

    private static final int STATE_EXPIRED = 1 << 7;  // 128 的二进制位标记

    private static final int MAX_ENTRIES = 1024;

    private boolean isLoading;

    private AdTask listener;

    private AdLoader currentLoader;
    private final AtomicBoolean active = new AtomicBoolean();
    private boolean ecpmEnabled;
    private long lastLoadTime;

    private final String adPositionId;

    private String adPositionId2;

    private BottomAdPoolItemHolder adStats;

    /**
     * 广告位配置键，用于获取广告源与广告位配置
     */
    private final String positionKey;

    private final AdRequestManager dispatcher;

    private int adPositionType;

    private AdChain adCallback;

    private Context context;

    private AdContainer callback;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private AdInfo3 adRequest;

    private long expireTime;

    private String extraInfo;

    private String auxInfo;

    /**
     * 根据广告位配置与广告源创建请求，并启动链式广告加载
     *
     * @param config 广告位配置
     * @param adLoader 广告源
     * @param config2 请求模式
     */
    private void reportAdRequest(PositionConfigBean config, AdLoader adLoader, String config2) {

        long startTime = System.currentTimeMillis();

        AdRequest adRequest = new AdRequest();

        adRequest.setListener(this);  // 注册回调监听器

        adRequest.setSummary(this.positionKey);

        adRequest.setDelegate(this.listener);

        adRequest.setContext(context);

        adRequest.setHandler(this.callback);

        adRequest.setLabel(config.getStgId());

        adRequest.setRetries(config.getAdPositionType());

        adRequest.setMode(config2);

        adRequest.setTimeout(adLoader.getLoadType() == 0 ? 0 : 1);

        AdLoadManager2 adLoadManager2 = adLoader.getLoadManager();

        if (adLoadManager2 != null) {
            adLoadManager2.ecpmEnabled = true;
            if (adLoadManager2.isConfigured() == false && adLoadManager2.isNativeType() == false) {

                if (config.isLocalCacheConfig()) {

                    adLoader.getStatInfo().setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    adLoader.getStatInfo().setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else if (adLoadManager2.isNativeType()) {

                adLoader.getStatInfo().setModuleId(config.getModuleId());

                adLoader.getStatInfo().setMode(config.getModuleName());

                adLoader.getStatInfo().setAdPosName(config.getAdPosName());

                adLoader.getStatInfo().setAdPositionType(config.getAdPositionType());

                adLoader.getStatInfo().setAdPositionTypeName(config.getAdPositionTypeName());
            }
        }

        // 创建链式广告加载器
        adCallback = ChainAdLoader.create(adRequest, adLoader);

        ecpmEnabled = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSource().getSourceType());

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoadType());

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getAdType());

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSourceName());

        dispatcher.applyAutoStrategy(config);

        adCallback.refresh();

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139169L) {

            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 汇总配置中的广告源与当前广告位的广告源，取 ecpm 最高的两个
     *
     * @return 两个元素的数组，按 ecpm 从高到低排列，元素可能为 null
     */
    private AdLoader[] fetchBestLoaders() {

        long startTime = System.currentTimeMillis();

        AdLoader[] adLoader = AdLoaderFactory.collectLoaders(this.positionKey, this,
                null, true, false);

        if (adLoader != null && adLoader[0] != null) {

            Logger2.info(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getSourceId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getPriority() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getWeight() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getStageId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + this.adPositionId2);
        }

        if (adLoader != null && adLoader[1] != null) {

            Logger2.info(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getSourceId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getPriority() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getWeight() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getStageId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + this.adPositionId2);
        }

        String adPositionId = this.getAdPosition();

        AdLoader adLoader1;

        AdLoader adLoader2;

        if (adPositionId != null) {

            adLoader1 = this.findLoader(adPositionId, this.adPositionId2, 0);

            if (adLoader1 != null) {

                Logger2.info(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getSourceId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getPriority() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getEcpm() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getWeight() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getStageId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + this.adPositionId2);
            }

            adLoader2 = this.findLoader(adPositionId, this.adPositionId2, 1);

            if (adLoader2 != null) {

                Logger2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getSourceName() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getSourceId() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getPriority() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getEcpm() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getWeight() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getStageId() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + this.adPositionId2);
            }

        } else {
            adLoader1 = null;
            adLoader2 = null;
        }

        AdLoader[] adLoader3 = new AdLoader[]{adLoader[0], adLoader[1]};

        // 按 ecpm 从高到低只保留两个广告源
        if (adLoader3[0] != null) {

            if (adLoader1 != null) {

                if (adLoader1.getEcpm() >= adLoader3[0].getEcpm()) {

                    adLoader3[1] = adLoader3[0];

                    adLoader3[0] = adLoader1;

                } else if (adLoader3[1] == null || adLoader1.getEcpm() >= adLoader3[1].getEcpm()) {

                    adLoader3[1] = adLoader1;
                }
            }

        } else {
            adLoader3[0] = adLoader1;
        }

        if (adLoader3[0] != null) {

            if (adLoader2 != null) {

                if (adLoader2.getEcpm() >= adLoader3[0].getEcpm()) {

                    adLoader3[1] = adLoader3[0];

                    adLoader3[0] = adLoader2;

                } else if (adLoader3[1] == null || adLoader2.getEcpm() >= adLoader3[1].getEcpm()) {

                    adLoader3[1] = adLoader2;

                }
            }

        } else {
            adLoader3[0] = adLoader2;
        }

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return adLoader3;
    }

    /**
     * 返回广告加载管理器的 isLoading 标志
     *
     * @param adLoadManager2 广告加载管理器实例
     * @return isLoading 标志
     */
    public static boolean isReady(AdLoadManager2 adLoadManager2) {

        long startTime = System.currentTimeMillis();

        boolean loading = adLoadManager2.isLoading;

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loading;
    }

    /**
     * 通过 postTask 将错误信息交给回调处理
     *
     * @param adLoadManager2 广告加载管理器实例
     * @param adError2 错误信息
     */
    public static void notifyCallback(AdLoadManager2 adLoadManager2, AdError2 adError2) {

        long startTime = System.currentTimeMillis();

        adLoadManager2.postTask(adError2);

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取广告加载管理器持有的广告容器
     *
     * @param adLoadManager2 广告加载管理器实例
     * @return AdContainer 广告容器对象
     */
    public static AdContainer getLoaderConfig(AdLoadManager2 adLoadManager2) {

        long startTime = System.currentTimeMillis();

        AdContainer h = adLoadManager2.callback;

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return h;
    }

    /**
     * 设置广告位类型
     *
     * @param adLoadManager2 广告加载管理器实例
     * @param pos 广告位类型
     * @return 返回传入的广告位类型
     */
    public static int setPositionType(AdLoadManager2 adLoadManager2, int pos) {

        long startTime = System.currentTimeMillis();

        adLoadManager2.adPositionType = pos;

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pos;
    }

    /**
     * 上报广告事件（事件码 701）
     *
     * @param position 广告位配置，为 null 时按配置键从缓存获取
     * @param configId 写入上报信息的数值
     */
    private void reportEvent(PositionConfigBean position, int configId) {

        long startTime = System.currentTimeMillis();

        // 创建并填充 AdInfo2 对象（广告信息）
        AdInfo2 adInfo = new AdInfo2();

        AdContainer h = callback;

        if (h != null) {

            adInfo.setAdId(h.getAdId());

            adInfo.setPositionKey(positionKey);

            adInfo.setNote(h.getAdId());

            adInfo.setPayload(h.getExtras());
        }

        if (position == null) {
            position = AdPositionCache.getPositionConfig(positionKey);
        }

        if (position != null) {
            adInfo.setCpAdPosId(position.getCpAdPosId());

            adInfo.setVAdPosId(position.getVAdPosId());

            adInfo.setVadPosName(position.getVadPosName());

            adInfo.setAdPosName(position.getAdPosName());

            adInfo.setAdPositionType(position.getAdPositionType());

            adInfo.setAdPositionTypeName(position.getAdPositionTypeName());

            adInfo.setTagLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            adInfo.setNote3(String.valueOf(configId));
            adInfo.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.setNote2(position.getStgId());
            adInfo.setSessionToken(position.getStgName());
            adInfo.setBucket(position.getCrowdId());
            adInfo.setModuleId(position.getModuleId());
            adInfo.setMode(position.getModuleName());
            adInfo.setLimit(position.getEcpmLimit());
            adInfo.setAdPosId(this.adPositionId2);
        }

        AdEventReporter.reportEvent(adInfo, this.createRequest(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过 TaskExecutor 提交加载广告任务
     */
    private void postDelayedLoad() {

        long startTime = System.currentTimeMillis();

        TaskExecutor.postToMainThread(() -> loadAd2());

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139169L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
