/*
 * Fetches ad settings over the network through AdConfigApi and hands the parsed results to
 * callbacks: high-eCPM pool strategies, product-to-position mappings, preload settings and
 * per-slot position configs. For a slot request, a preset bean from AdConfigManager can answer
 * without any network call. Otherwise a successful response goes through loadBean, which may swap
 * in a stored config, and then dispatchBean, which copies bean-level fields into every item before
 * the caller's callback runs. A failed request goes to handleLoadError, which falls back to a
 * stored or default config, or reports a code and message built by buildErrorInfo. Configs judged
 * usable are persisted through AdPositionCache; the others are only kept in memory.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdPositionConfigLoader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context appContext;
    private final AdConfigApi configClient;
    private final BottomAdConfigLoader strategyStore;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * loader to other threads.
     */
    private static volatile AdPositionConfigLoader instance;

    private AdPositionConfigLoader(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.configClient = new AdConfigApi(appContext);
        this.strategyStore = new BottomAdConfigLoader();
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored once the
     * instance exists.
     */
    public static AdPositionConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPositionConfigLoader.class) {
                if (instance == null) {
                    instance = new AdPositionConfigLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取高ecpm广告策略信息
     */
    public void loadHighEcpmConfig(final BidCallback<HighEcpmPositionConfigBean> callback) {
        configClient.requestUserInfo(response -> {
            HighEcpmPositionConfigBean highEcpmConfig = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
            if (highEcpmConfig != null) {
                // Each of the four pool lists gets its position ids and names copied from the pool
                // id and name before the callback sees it; fillPoolConfigs skips null lists.
                fillPoolConfigs(highEcpmConfig.poolConfigs);
                fillPoolConfigs(highEcpmConfig.errorPoolConfigs);
                fillPoolConfigs(highEcpmConfig.bottomAdPoolConfigs);
                fillPoolConfigs(highEcpmConfig.errorBottomAdPoolConfigs);
            }
            // Called even when parsing yields null, so the callback must handle a null bean.
            callback.onSuccess(highEcpmConfig);
        }, error -> {
            callback.onFail(error.getMessage());
        });
    }


    public void loadAdProdIdMappings(final BidCallback<List<AdProdID2PosAdIDBean>> callback) {
        configClient.requestAdConfigFallback(response -> {
            // The strategy array is read from one key of the response; if it is absent, the caller
            // gets onFail with a null message, the same as on a network error.
            JSONArray itemStgArr = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (itemStgArr == null) {
                callback.onFail(null);
                return;
            }
            // Fastjson maps the array straight to the list, with no post-processing such as the
            // pool filling done for high-eCPM configs.
            List<AdProdID2PosAdIDBean> mappings = JSON.parseArray(itemStgArr.toString(), AdProdID2PosAdIDBean.class);
            callback.onSuccess(mappings);
        }, error -> {
            callback.onFail(null);
        });
    }

    /**
     * 获取预加载配置
     */
    public void loadPreLoadConfig(final BidCallback<PreLoadBean> callback) {
        configClient.requestAdConfig(response -> {
            // A null parse result is reported through onFail instead of being passed on as a
            // success.
            PreLoadBean preLoadConfig = JSON.parseObject(response.toString(), PreLoadBean.class);
            if (preLoadConfig != null) {
                callback.onSuccess(preLoadConfig);
            } else {
                callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }, error -> callback.onFail(error.getMessage()));
    }


    /**
     * 获取位置对应的广告配置
     */
    public void requestPosition(AdConfig2 config) {
        // The same success listener serves both the preset path and the network path, so both go
        // through loadBean and its persistence decision.
        Response.Listener<PositionConfigBean> okListener =
                adPos -> loadBean(config, adPos);

        Response.ErrorListener errListener = error -> handleLoadError(config, error);

        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        PositionConfigHolder holder = AdConfigManager.getInstance().resolveAdState(config.getSlotId(), config.isEnabled());
        // Preset use needs both the holder flag and a non-null bean. The bean is marked
        // usePresetCache, so evaluateBeanUsable later rejects it and it is kept only in memory,
        // never saved.
        if (holder.presetCacheEnabled) {
            PositionConfigBean presetBean = holder.getPositionConfig();
            if (presetBean != null) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                presetBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                presetBean.setUsePresetCache(true);
                okListener.onResponse(presetBean);
                return;
            }
        }
        // Reached when no preset bean applies; the network result arrives on okListener or
        // errListener.
        configClient.requestPositionConfig(config, okListener, errListener);
    }


    /**
     * 处理拉取广告配置错误，改用本地缓存的广告配置。
     */
    private void handleLoadError(final AdConfig2 config, VolleyError error) {
        PositionConfigBean positionConfigBean = null;
        // On NoConnectionError no fallback is tried, so the bean stays null and the caller gets
        // onFailure with code -500.
        if (!(error instanceof NoConnectionError)) {
            // The local fallback is used only when the config is not enabled; an enabled config
            // logs a warning and fails.
            if (!config.isEnabled()) {
                positionConfigBean = AdPositionCache.loadPositionConfig(config.getSlotId());
                // If no config is stored for the slot, the default strategy from AdConfigManager
                // (state index 0) is tried next; it may also be null.
                if (positionConfigBean == null) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getClass().getSimpleName());
                    //位置缓存为空，读取兜底策略
                    positionConfigBean = AdConfigManager.getInstance().getAdState(config.getSlotId(), 0).getPositionConfig();
                    if (positionConfigBean == null) {
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                positionConfigBean = null;
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        }
        // Built on both paths: on fallback it is folded into the use-local reason as code,
        // separator and message; otherwise it is passed to onFailure.
        Pair<Integer, String> errorInfo = buildErrorInfo(error);

        if (positionConfigBean != null) {
            positionConfigBean.setLocalCacheConfig(true);
            positionConfigBean.setUseLocalStgReason(errorInfo.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.second);
            PositionCallback adListener = config.getCallback();
            // Uses the caller's callback directly instead of loadBean's wrapper, so a fallback
            // bean is not checked for saving; it is only put back into memory afterwards.
            dispatchBean(config, adListener, positionConfigBean);

            //重新缓存本地策略
            AdPositionCache.putPositionConfigInMemory(config.getSlotId(), positionConfigBean);
        } else {
            if (config.getCallback() != null) {
                config.getCallback().onFailure(errorInfo.first, errorInfo.second);
            }
        }
    }

    /**
     * 广告策略错误，分析处理错误信息
     */
    private Pair<Integer, String> buildErrorInfo(VolleyError error) {
        // Default code -500. ServerError takes the server's code; ParseError keeps -500 and
        // appends every stack frame; TimeoutError becomes 500 with a fixed message;
        // NoConnectionError keeps -500 with a fixed message; any other error becomes -1. For
        // example, a TimeoutError gives (500, the fixed timeout text).
        int errorCode = -500;
        String errorMsg = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        if (error instanceof YGServerError) {
            errorCode = ((YGServerError) error).getErrorCode();
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
        } else if (error instanceof ParseError) {
            StringBuilder stackInfo = new StringBuilder();
            stackInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement s : error.getStackTrace()) {
                stackInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stackInfo.append(s.toString());
            }
            errorMsg = errorMsg + stackInfo.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (error instanceof NoConnectionError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorCode = -1;
        }
        return new Pair<>(errorCode, errorMsg);
    }

    /**
     * 补全广告配置后回调给监听者，配置为空时回调失败
     */
    private void dispatchBean(AdConfig2 config, PositionCallback callback, PositionConfigBean bean) {
        // The upload runs before the null-callback check, so it happens even when nobody is
        // listening.
        if (bean != null && bean.isAlgStrategy()) {
            AlgStrategyManager.getInstance().uploadFlag();
        }
        if (callback == null) {
            return;
        }
        // A null or empty bean gets onFailure with code -1 instead of onSuccess.
        if (bean != null && !bean.isEmpty()) {
            // The IP is filled in before the items are populated, so every item copies the
            // filled-in value.
            if (TextUtils.isEmpty(bean.getIp())) {
                bean.setIp(AppConstants4.ipAddress);
            }
            // The config title is passed as the product id and the slot id as the position id on
            // each item of both lists.
            fillItemConfigs(config.getTitle(), config.getSlotId(), bean, bean.getAdConfig());
            fillItemConfigs(config.getTitle(), config.getSlotId(), bean, bean.getBidConfigs());
            callback.onSuccess(bean);
            return;
        }
        callback.onFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadBean(final AdConfig2 config, PositionConfigBean nativePosition) {
        // The slot id is recorded on every response, including preset and stored beans; only
        // positive position types are tracked.
        AdPositionCache.recordPositionId(config.getSlotId());
        if (nativePosition.getAdPositionType() > 0) {
            PositionTypeTracker.addInt(nativePosition.getAdPositionType());
        }
        PositionConfigBean localConfigBean = null;
        // A network bean is marked as not coming from the local cache; handleLoadError sets the
        // opposite flag on fallback beans.
        nativePosition.setLocalCacheConfig(false);
        // When the response asks for the previous strategy, the stored config for the slot
        // replaces the network bean if one exists; otherwise the network bean is still dispatched.
        if (nativePosition.isUsePreStg()) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId());
            localConfigBean = AdPositionCache.loadPositionConfig(config.getSlotId());
            if (localConfigBean != null) {
                if (AppCore.isEnabled()) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(localConfigBean));
                }
                localConfigBean.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This wrapper decides whether to persist the filled bean before passing success or
        // failure on to the caller's callback.
        dispatchBean(config, new PositionCallback() {
            @Override
            public void onFailure(int errorCode, String errorInfo) {
                if (config.getCallback() != null) {
                    config.getCallback().onFailure(errorCode, errorInfo);
                }
            }

            @Override
            public void onSuccess(PositionConfigBean configBean) {
                if (configBean != null) {
                    // A usable bean is saved through savePositionConfig; any other non-null bean
                    // is kept only in memory, so a preset or previous-strategy bean is never saved
                    // over the stored one.
                    if (isBeanUsable(AdPositionConfigLoader.this, config, configBean)) {
                        // 广告有效才缓存
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdPositionCache.savePositionConfig(config.getSlotId(), configBean);
                    } else {
                        AdPositionCache.putPositionConfigInMemory(config.getSlotId(), configBean);
                    }
                }
                if (config.getCallback() != null) {
                    config.getCallback().onSuccess(configBean);
                }
            }
        }, localConfigBean != null ? localConfigBean : nativePosition);
    }

    /**
     * Static entry point that delegates to the instance check, so the loader must be passed in.
     */
    public static boolean isBeanUsable(AdPositionConfigLoader loader, AdConfig2 config, PositionConfigBean bean) {
        return loader.evaluateBeanUsable(config, bean);
    }

    private boolean evaluateBeanUsable(AdConfig2 config, PositionConfigBean bean) {
        boolean useLocalState = bean.isUsePreStg();
        // A bid strategy with null or empty extras counts as unusable; for example, isBidStrategy
        // true with zero extras makes locPotIsEmpty true and the method return false.
        boolean locPotIsEmpty = (bean.isBidStrategy() && (config.getExtras() == null || config.getExtras().size() == 0));
        boolean err = useLocalState || locPotIsEmpty || bean.isUsePresetCache();
        // Logging only; the result depends on err alone, not on whether logging is enabled.
        if (AppLogger2.isEnabled() && err) {
            if (useLocalState) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (locPotIsEmpty) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return !err;
    }

    /**
     * 为PositionConfigItem列表中的字段赋值，值取自所属的PositionConfigBean
     */
    private void fillItemConfigs(String adProdId, String vAdPosId, PositionConfigBean bidCps, ArrayList<PositionConfigBean.PositionConfigItem> list) {
        // A null list is a no-op; otherwise each item's fields are overwritten from the bean, with
        // showLimit copied into maxShowCount.
        if (list == null) {
            return;
        }
        for (PositionConfigBean.PositionConfigItem cfi : list) {
            cfi.setVAdPosId(bidCps.getVAdPosId());
            cfi.setVadPosName(bidCps.getVadPosName());
            cfi.setAdProductID(adProdId);
            cfi.setAdPositionID(vAdPosId);
            cfi.setStgId(bidCps.getStgId());
            cfi.setStgName(bidCps.getStgName());
            cfi.setCrowdId(bidCps.getCrowdId());
            cfi.setModuleId(bidCps.getModuleId());
            cfi.setModuleName(bidCps.getModuleName());
            cfi.setCpAdPosId(bidCps.getCpAdPosId());
            cfi.setAdPosName(bidCps.getAdPosName());
            cfi.setAdPositionType(bidCps.getAdPositionType());
            cfi.setAdPositionTypeName(bidCps.getAdPositionTypeName());
            cfi.setMaxShowCount(bidCps.getShowLimit());
            cfi.setEcpmLimit(bidCps.getEcpmLimit());
            cfi.setMuted(bidCps.getMuted());
            cfi.setIp(bidCps.getIp());
            cfi.setAutoStrategyId(bidCps.getAutoStrategyId());
            cfi.setAutoStrategyType(bidCps.getAutoStrategyType());
            cfi.setBidStrategyType(bidCps.getBidStrategyType());
            cfi.setUsePresetCache(bidCps.isUsePresetCache());
            cfi.setUseLocalStgReason(bidCps.getUseLocalStgReason());
        }
    }

    /**
     * 为PositionConfigBean类中部分字段赋值
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> poolCfgBeans) {
        if (poolCfgBeans != null) {
            for (PositionConfigBean cfgBean : poolCfgBeans) {
                // The pool id stands in for both the cp and the virtual position id, and items get
                // a null product id because no AdConfig2 exists for pools.
                cfgBean.setCpAdPosId(cfgBean.getAdPoolId());    // 设置cp位置id字段
                cfgBean.setVAdPosId(cfgBean.getAdPoolId());    // 设置位置id字段
                cfgBean.setAdPosName(cfgBean.getAdPoolName());  // 设置位置name字段
                fillItemConfigs(null, cfgBean.getAdPoolId(), cfgBean, cfgBean.getAdConfig());
                fillItemConfigs(null, cfgBean.getAdPoolId(), cfgBean, cfgBean.getBidConfigs());
            }
        }
    }
}
