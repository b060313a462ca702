/*
 * Stores splash ad source configuration strings and a timeout setting for each user group, keeping
 * each value in memory and writing it to the default MMKV store. Setters accept only non-empty
 * values. The source lookups split the in-memory strings into entries with at least two fields,
 * and selectSourceFromConfig also applies a daily show cap from AdShowCounter. getTimeout parses a
 * JSON list of FirstSplashTimeoutBean on first use, reading the JSON from MMKV when none is in
 * memory, and keeps the result for all later calls.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 存储开屏广告源及超时配置数据
 */
public class SplashConfigStore {
    public String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String primaryConfig;
    private String secondaryConfig;
    private String tertiaryConfig;
    private final MMKV kvStore;

    public static final String SPLASH_TIMEOUT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String timeoutJson;
    /**
     * -1 means not yet computed. getTimeout replaces it with a matched value or with
     * noTimeoutValue and never recomputes it after that, even if setTimeoutJson later stores new
     * JSON.
     */
    private int timeout = -1;
    private final int noTimeoutValue = -2;

    /**
     * 静态内部类持有单例
     */
    public static class InstanceHolder {
        private static final SplashConfigStore INSTANCE = new SplashConfigStore();

        private InstanceHolder() {}

        public static SplashConfigStore get() {
            return INSTANCE;
        }

    }

    private static final SplashConfigStore INSTANCE = InstanceHolder.get();

    /**
     * 获取单例
     *
     * @return  SplashConfigStore
     */
    public static SplashConfigStore getInstance() {
        return INSTANCE;
    }

    /**
     * MMKV.defaultMMKV() runs when the singleton is created, so MMKV must already be initialized
     * before the first getInstance().
     */
    private SplashConfigStore() {
        kvStore = MMKV.defaultMMKV();
    }

    /**
     * Null or empty input is ignored and the previous value is kept. The source lookups read only
     * the fields, not MMKV, so after a restart they see null until a setter runs again.
     */
    public void setPrimaryConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            primaryConfig = config;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }

    }

    /**
     * 缓存开屏超时配置
     */
    public void setTimeoutJson( String json) {
        if (!TextUtils.isEmpty(json)) {
            timeoutJson = json;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }

    }

    public void setSecondaryConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            secondaryConfig = config;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }

    }

    /**
     * 取那家广告平台
     * @return  广告来源
     */
    public String resolveSourceId() {
        // Order matters: a disabled selection wins over a fixed source id, and tertiaryConfig is
        // parsed only when neither applies.
        ComponentManager.Companion companion = ComponentManager.Companion;
        // 1.广告来源选择被关闭时不返回
        boolean isSelectionDisabled = companion.getInstance().getAdProvider().isSourceSelectionDisabled();
        if (isSelectionDisabled) {
            return null;
        }

        // 2.有固定的广告来源时直接使用
        String fixedSourceId = companion.getInstance().getAdProvider().getFixedSourceId();
        if (fixedSourceId != null && !fixedSourceId.isEmpty()) {
            return fixedSourceId;

        }

        return selectSourceFromConfig(tertiaryConfig);

    }

    /**
     * 取配置中第一个匹配的广告来源
     * @return  广告来源
     */
    public String getPrimarySource() {
        // Returns the second field of the first entry that has at least two fields and whose first
        // field passes TextStats.isListed. A third field is ignored here, so no show cap applies.
        if (primaryConfig != null) {
            String[] sourceSets = primaryConfig.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String set : sourceSets) {
                String[] split = set.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (split.length > 1) {
                    String src = split[0];
                    String sourceId = split[1];
                    if (!TextStats.isListed(src)) {
                        continue;
                    }

                    return sourceId;

                }
            }

        }

        return null;

    }

    /**
     * 获取 secondaryConfig 对应的广告来源
     *
     * @return  广告来源
     */
    public String getSecondarySource() {
        return selectSourceFromConfig(secondaryConfig);
    }


    public void setTertiaryConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            tertiaryConfig = config;
            kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), tertiaryConfig);
        }

    }

    /**
     * 解析配置取那家广告平台，带次数上限的条目超出上限时返回 null
     * @param config 配置
     * @return  sourceId
     */
    public String selectSourceFromConfig(String config) {
        // Entries are scanned as in getPrimarySource; entries with fewer than two fields or with
        // an unlisted first field are skipped.
        if (config != null) {
            String[] sourceSets = config.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String set : sourceSets) {
                String[] split = set.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (split.length > 1) {
                    String src = split[0];
                    String sourceId = split[1];
                    if (!TextStats.isListed(src)) {
                        continue;
                    }

                    // A third field is a daily cap. With cap 3, a source shown 2 times today is
                    // returned, but at 3 the method returns null at once without trying later
                    // entries. A non-numeric cap makes Integer.parseInt throw
                    // NumberFormatException out of this method.
                    if (split.length > 2) {
                        String rateStr = split[2];
                        String source = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.parseInt(rateStr);
                        int triggerNum = AdShowCounter.getInstance().getTodayShowCount(sourceId);
                        String triggerDetail = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + triggerNum;
                        if (triggerNum < Integer.parseInt(rateStr)) {
                            return sourceId;

                        }

                        String skipDetail = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        return null;

                    }

                    String source = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // With no cap field, the source is returned without checking the show count.
                    return sourceId;

                }
            }

        }

        return null;

    }

    /**
     * True unless getTimeout ends at noTimeoutValue. A matched timeout of -1 becomes -2 and a
     * matched -2 stays as it is, so both count as not configured.
     */
    public boolean isTimeoutConfigured() {
        return getTimeout() != noTimeoutValue;
    }

    /**
     * 获取自定义超时时间
     * @return 时间
     */
    public int getTimeout() {
        // The parsing runs only while timeout is still -1, which in practice means on the first
        // call.
        if (timeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                // 从缓存中读取
                timeoutJson = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (!TextUtils.isEmpty(timeoutJson)) {
                // 格式转换
                List<FirstSplashTimeoutBean> list = null;
                // Malformed JSON is caught and ignored, so list stays null and the result becomes
                // noTimeoutValue.
                try {
                    list = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                    // no op
                }

                if (list != null) {
                    int userGroup = TextStats.currentCheckDigit();
                    for (FirstSplashTimeoutBean bean : list) {
                        // The first bean whose userGroup equals TextStats.currentCheckDigit()
                        // wins, and a missing timeout defaults to 5. Example:
                        // [{userGroup:1,timeout:3}] gives 3 for group 1 and noTimeoutValue for
                        // group 2.
                        if (bean.userGroup != null && bean.userGroup == userGroup){
                            timeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }

        if (timeout == -1) {
            timeout = noTimeoutValue;
        }

        return timeout;

    }

    private boolean isCurrentGroupListed(String config) {
        if (TextUtils.isEmpty(config)) {
            return false;
        }

        String userGroup = String.valueOf(TextStats.currentCheckDigit());

        try {
            String[] groups = config.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String group : groups) {
                if (userGroup.equals(group)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }
}
