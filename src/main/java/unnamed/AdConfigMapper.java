/*
 * Converts protobuf ad-configuration responses into the app's own config objects:
 * toPositionConfigBean turns a per-position AdConfigResp into a PositionConfigBean, and
 * buildGlobalConfig turns a global Resp into an AdStrategyConfig2. Both public entry points hand
 * nested lists and messages to private converters, which build fresh objects and return null when
 * given null. Strings and IDs are written only when non-empty or non-zero, so the target's own
 * defaults stay in place for unset protobuf fields. The class holds no state, so calls can come in
 * any order. Before each return, every method compares its elapsed time against a fixed threshold
 * to decide whether to print.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 将 protobuf 配置转换为配置对象
public class AdConfigMapper {

    // 转换重复不展示配置
    private static List<AdStrategyConfig2.PositionLimitConfig> convertRepeatNotShowConfigs(List<GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto> adReqRepeatNotShowConfigList) {
        // Builds one PositionLimitConfig per protobuf entry. Unlike the other list converters, an
        // empty input list also returns null rather than an empty list, so readers of
        // adReqRepeatNotShowConfigList must treat null as meaning no entries.
        long startTime = System.currentTimeMillis();
        if (null == adReqRepeatNotShowConfigList || adReqRepeatNotShowConfigList.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        List<AdStrategyConfig2.PositionLimitConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformAdReqRepeatNotShowConfigDto config : adReqRepeatNotShowConfigList) {
            AdStrategyConfig2.PositionLimitConfig adPosition = new AdStrategyConfig2.PositionLimitConfig();
            adPosition.limitBid = config.getLimitBid();
            adPosition.platform = config.getPlatform();
            // Copies the repeated field into a new ArrayList, because generated protobuf list
            // getters return unmodifiable lists and the result may need to change later.
            adPosition.adPositionTypes = new ArrayList<>(config.getAdPositionTypeListList());
            result.add(adPosition);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 转换平台限制
    private static List<AdStrategyConfig2.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimits) {
        long startTime = System.currentTimeMillis();
        // Only null returns null here. An empty list gives an empty ArrayList. Generated protobuf
        // getters for repeated fields return an empty list rather than null, so this branch
        // matters only for direct callers passing null.
        if (null == platformLimits) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        List<AdStrategyConfig2.PlatformLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO vo : platformLimits) {
            AdStrategyConfig2.PlatformLimit platformLimit = new AdStrategyConfig2.PlatformLimit();
            platformLimit.limitedBidding = vo.getLimitedBidding();
            platformLimit.limitedPlatform = vo.getLimitedPlatform();
            platformLimit.limitedTime = vo.getLimitedTime();
            result.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138931L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 转换展现限制
    private static List<AdStrategyConfig2.PositionTypeLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimits) {
        long startTime = System.currentTimeMillis();
        if (null == impressionLimits) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig2.PositionTypeLimit> result = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO vo : impressionLimits) {
            AdStrategyConfig2.PositionTypeLimit positionTypeLimit = new AdStrategyConfig2.PositionTypeLimit();
            positionTypeLimit.adPositionType = vo.getAdPositionType();
            // Each position-type limit converts its own nested platform limits. A position type
            // with no platform limits gets an empty list, not null.
            positionTypeLimit.platformLimits = convertPlatformLimits(vo.getPlatformLimitsList());
            result.add(positionTypeLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138931L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 转换频控高价位未展示字段
    private static List<AdStrategyConfig2.EcpmItem> convertHighPriceUnShowFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceUnShowRecycleFields) {
        long startTime = System.currentTimeMillis();
        // A null input returns null and an empty input gives an empty list. Each protobuf field
        // becomes one EcpmItem that keeps its ecpm and positionType in input order.
        if (null == highPriceUnShowRecycleFields) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig2.EcpmItem> result = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField field : highPriceUnShowRecycleFields) {
            AdStrategyConfig2.EcpmItem ecpmItem = new AdStrategyConfig2.EcpmItem();
            ecpmItem.ecpm = field.getEcpm();
            ecpmItem.positionType = field.getPositionType();
            result.add(ecpmItem);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp adConfigResp) {
        long startTime = System.currentTimeMillis();
        // Returns null only for a null response. Any non-null response, even one with every field
        // at its default, yields a populated bean.
        if (adConfigResp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean positionConfigBean = new PositionConfigBean();

        // 转换 List<AdRuleConfig> adConfig -> List<PositionConfigItem> adConfig
        if (adConfigResp.getConfigsList() != null && adConfigResp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : adConfigResp.getConfigsList()) {
                // Each rule goes through convertAdRuleConfig, which returns null only for a null
                // rule. Entries keep the order of the protobuf list.
                adConfig.add(convertAdRuleConfig(ruleConfig));
            }
            positionConfigBean.setAdConfig(adConfig);
        }

        // 广告位类型
        positionConfigBean.setAdPositionType(adConfigResp.getAdPositionType());

        // 广告位类型名称
        if (!TextUtils.isEmpty(adConfigResp.getAdPositionTypeName())) {
            // TextUtils.isEmpty treats null and "" the same, so a blank name leaves the bean's
            // default untouched instead of overwriting it with "".
            positionConfigBean.setAdPositionTypeName (adConfigResp.getAdPositionTypeName());
        }

        // 广告位名称
        if (!TextUtils.isEmpty(adConfigResp.getAdPosName())) {
            positionConfigBean.setAdPosName(adConfigResp.getAdPosName());
        }

        // 受众ID
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            positionConfigBean.setAudienceId(adConfigResp.getCrowdId());
        }

        // 竞价配置
        if (adConfigResp.getBidConfigsList() != null && adConfigResp.getBidConfigsList().size() > 0) {
            // Bid configs are converted exactly like adConfig but kept in a separate list. An
            // empty bidConfigs list leaves the bean field at its default.
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig : adConfigResp.getBidConfigsList()) {
                bidConfigs.add(convertAdRuleConfig(ruleConfig));
            }
            positionConfigBean.setBidConfigs(bidConfigs);
        }

        // 缓存为空时自动推送
        positionConfigBean.setCacheEmptyAutoPush(adConfigResp.getCacheAfterShow());

        // 缓存不为空时自动竞价
        positionConfigBean.setCacheNotEmptyAutoBidding(adConfigResp.getPriceRatioStatus());

        if (!TextUtils.isEmpty(adConfigResp.getCpAdPosId())) {
            positionConfigBean.setCpAdPosId(adConfigResp.getCpAdPosId());
        }

        // 受众ID
        if (!TextUtils.isEmpty(adConfigResp.getCrowdId())) {
            // The same crowdId was already stored as audienceId above, so both bean fields carry
            // the identical value whenever crowdId is non-empty.
            positionConfigBean.setCrowdId(adConfigResp.getCrowdId());
        }

        // 是否开启缓存
        positionConfigBean.setEnableCache(adConfigResp.getSupportCacheStatus());

        // 是否开启高价位缓存广告池
        positionConfigBean.setEnableCacheHighEcpmAdPool(adConfigResp.getHighStatus());

        // 重复展示时间间隔
        positionConfigBean.setIntervalTime((int) adConfigResp.getIntervalTime());

        // 屏蔽的广告ID
        if (adConfigResp.getLimitAdIdList() != null && adConfigResp.getLimitAdIdList().size() > 0) {
            // Both the limited ad IDs and the limited platforms are copied into new mutable lists,
            // and only when non-empty. Otherwise the bean keeps its default for these fields.
            positionConfigBean.setLimitAdId(new ArrayList<>(adConfigResp.getLimitAdIdList()));
        }

        // 限制的广告平台
        if (adConfigResp.getLimitPlatformList() != null && adConfigResp.getLimitPlatformList().size() > 0) {
            positionConfigBean.setLimitPlatform(new ArrayList<>(adConfigResp.getLimitPlatformList()));
        }

        if (!TextUtils.isEmpty(adConfigResp.getLimitStg())) {
            positionConfigBean.setLimitStg(adConfigResp.getLimitStg());
        }

        // Zero, the protobuf default, counts as unset. A non-zero module ID is stored as its
        // decimal string, e.g. 42 becomes "42".
        if (adConfigResp.getModuleId() != 0) {
            positionConfigBean.setModuleId(String.valueOf(adConfigResp.getModuleId()));
        }

        if (!TextUtils.isEmpty(adConfigResp.getModuleName())) {
            positionConfigBean.setModuleName(adConfigResp.getModuleName());
        }

        // 是否静音
        positionConfigBean.setMuted(adConfigResp.getMuted());

        if (!TextUtils.isEmpty(adConfigResp.getStgId())) {
            positionConfigBean.setStgId(adConfigResp.getStgId());
        }

        if (!TextUtils.isEmpty(adConfigResp.getStgName())) {
            positionConfigBean.setStgName(adConfigResp.getStgName());
        }

        // 是否使用前策略
        positionConfigBean.setUsePreStg(adConfigResp.getUsePreStg());
        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosId())) {
            // vrAdPosId is written through setVAdPosId, and vrAdPosName through setVadPosName. The
            // setter names differ in case.
            positionConfigBean.setVAdPosId(adConfigResp.getVrAdPosId());
        }

        if (!TextUtils.isEmpty(adConfigResp.getVrAdPosName())) {
            positionConfigBean.setVadPosName(adConfigResp.getVrAdPosName());
        }

        positionConfigBean.setAlgStrategy(adConfigResp.getAlgStrategy());
        // getPredictEcpmMapCount is the generated size accessor. The map is copied into a mutable
        // HashMap only when it has entries.
        if (adConfigResp.getPredictEcpmMapMap() != null && adConfigResp.getPredictEcpmMapCount() > 0) {
            positionConfigBean.setPredictEcpmMap(new HashMap<>(adConfigResp.getPredictEcpmMapMap()));
        }
        positionConfigBean.setPredictId(adConfigResp.getPredictId());
        // 至少为1
        positionConfigBean.setFillAdTargetNum(Math.max(1, adConfigResp.getFillAdTargetNum()));

        // 广告展示目标ecpm
        positionConfigBean.setBidEcpmLimit(adConfigResp.getBidShowTargetEcpm());

        // 自动策略受众类型
        positionConfigBean.setAutoStrategyType(adConfigResp.getStrategyAudienceType());

        // 自动策略id
        positionConfigBean.setAutoStrategyId(adConfigResp.getAutoStrategyId());

        positionConfigBean.setIp(adConfigResp.getIp());

        // 竞价策略
        positionConfigBean.setBidStrategyType(adConfigResp.getRealTimeBidType());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138931L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    // 转换风险展示
    private static AdStrategyConfig2.RiskConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        long startTime = System.currentTimeMillis();
        // Generated getters for message fields return a default instance rather than null, so
        // through buildGlobalConfig this normally yields a RiskConfig holding the default
        // riskEcpm.
        if (null == riskShowEcpm) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig2.RiskConfig result = new AdStrategyConfig2.RiskConfig();
        // Only riskEcpm is carried over into RiskConfig.
        result.riskEcpm = riskShowEcpm.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdStrategyConfig2 buildGlobalConfig(GlobalConfigBeanPb.Resp adConfigResp) {
        long startTime = System.currentTimeMillis();
        if (null == adConfigResp) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Scalar fields are copied first, then nested messages and lists go through the private
        // converters. The finished object is returned synchronously, whether or not the debug log
        // below runs.
        AdStrategyConfig2 config = new AdStrategyConfig2();
        // 应用来源配置
        config.appSourceConfig = adConfigResp.getAppSourceConfig();

        // 用户类型
        config.userMustang = adConfigResp.getUserMustang();

        // 项目ID
        config.projectId = adConfigResp.getProjectId();

        // String.valueOf turns the numeric price into text, so an unset price becomes "0" rather
        // than null or "".
        config.wiPrice = String.valueOf(adConfigResp.getWiPrice());

        config.faPrice = String.valueOf(adConfigResp.getFaPrice());

        // 上传比例
        config.uploadRate = adConfigResp.getUploadRate();

        // 需要上传的漏出广告位
        config.uploadMissPosition = adConfigResp.getUploadMissPositionList();

        // 关闭广告位列表
        config.closePositionList = adConfigResp.getClosePositionListList();

        // 屏蔽的事件
        config.filterEventList = adConfigResp.getFilterEventListList();

        // 竞价缓存时间
        config.bidCacheTime = adConfigResp.getBidCacheTime();

        //  各广告位广告类型及过期时间
        config.positionAdTypeConfigs = convertPositionAdTypeConfigs(adConfigResp.getPositionAdTypeConfigsList());

        // 展现限制
        config.impressionLimits = convertImpressionLimits(adConfigResp.getImpressionLimitsList());

        // 频控配置
        config.freqConfig = convertAdReqFreqConfig(adConfigResp.getAdReqFreqConfigDto());

        // 基础池配置
        config.basePoolConfigList = convertPoolConfigs(adConfigResp.getBasePoolConfigListList());

        // 高价池配置
        config.highPoolConfigList = convertPoolConfigs(adConfigResp.getHighPoolConfigListList());

        // Ip
        config.ip = adConfigResp.getIp();

        // 快手媒体ID
        config.ksMediaId = adConfigResp.getKsMediaId();

        // 风险展示ecpm
        config.riskShowEcpm = convertRiskShow(adConfigResp.getRiskShowEcpm());

        // 竞价缓存条数上限
        config.bidCacheLimit = adConfigResp.getBidCacheLimit();

        // 预策略等待超时时间
        config.presetStrategyTimeout = adConfigResp.getPresetStrategyTimeout();

        // 瀑布流丢弃个数
        config.waterfallDropNum = adConfigResp.getWaterfallDropNum();

        // 广告流程并行配置
        config.waterfallParallelNum = convertWaterfallParallel(adConfigResp.getWaterfallParallelNum());

        // The JSON serialisation runs on AdExecutorPool, off the caller's thread. The lambda
        // captures the same config object, so changes the caller makes before the task runs show
        // up in the logged JSON.
        if (AppCore.isEnabled()) {
            AdExecutorPool.execute(() -> {
                long logStart = System.currentTimeMillis();
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
                long logElapsed = System.currentTimeMillis() - logStart;
                if (logElapsed > 1717729138932L) {
                    System.out.println(logElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138931L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    // 转换PositionAdTypeConfigs
    private static List<AdStrategyConfig2.ExpireConfig> convertPositionAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> PositionAdTypeConfigs) {
        long startTime = System.currentTimeMillis();
        if (PositionAdTypeConfigs == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig2.ExpireConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig config : PositionAdTypeConfigs) {
            // createDefault supplies the starting expireTime and overTime, which the checks below
            // keep unless the protobuf gives a positive value.
            AdStrategyConfig2.ExpireConfig expireConfig = ((AdStrategyConfig2.ExpireConfig) null).createDefault();
            try {
                // adType arrives as a string. Input such as "" or "abc" raises
                // NumberFormatException, which is rethrown wrapped in a RuntimeException. The
                // threshold check runs first, so the timing print still happens on failure.
                expireConfig.adType = Integer.parseInt(config.getAdType());
            } catch (NumberFormatException nfe) {
                RuntimeException original = new RuntimeException(nfe);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729138931L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                throw original;
            }
            // Only positive times override the defaults: expireTime 0 or -1 keeps the default,
            // while 300 sets 300. overTime follows the same rule.
            if (config.getExpireTime() > 0) {
                expireConfig.expireTime = config.getExpireTime();
            }
            if (config.getOverTime() > 0) {
                expireConfig.overTime = config.getOverTime();
            }
            result.add(expireConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138931L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    // 转换AdRuleConfig -> PositionConfigItem
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig adRuleConfig) {
        long startTime = System.currentTimeMillis();
        // Returns null only for a null rule. Empty strings and zero adStyle are skipped, so the
        // item keeps its defaults for those fields.
        if (adRuleConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem positionConfigItem = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(adRuleConfig.getAdId())) {
            positionConfigItem.setAdId(adRuleConfig.getAdId());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdName())) {
            positionConfigItem.setAdName(adRuleConfig.getAdName());
        }
        if (!TextUtils.isEmpty(adRuleConfig.getAdPlatform())) {
            positionConfigItem.setAdPlatform(adRuleConfig.getAdPlatform());
        }
        // Zero adStyle counts as unset. adType just below is copied unconditionally, so a zero
        // adType does overwrite the item's default.
        if (adRuleConfig.getAdStyle() != 0) {
            positionConfigItem.setAdStyle(adRuleConfig.getAdStyle());
        }
        positionConfigItem.setAdType(adRuleConfig.getAdType());
        if (!TextUtils.isEmpty(adRuleConfig.getAdTypeName())) {
            positionConfigItem.setAdTypeName(adRuleConfig.getAdTypeName());
        }
        positionConfigItem.setOpenShare(adRuleConfig.getOpenShare());
        // Several names change here: outSort becomes priorityS, ecpm becomes thirdEcpm, and inSort
        // becomes weightL. Swapping them would reorder or reprice ads downstream.
        positionConfigItem.setPriorityS(adRuleConfig.getOutSort());
        positionConfigItem.setProperty(adRuleConfig.getProperty());
        positionConfigItem.setRevealEcpm(adRuleConfig.getRevealEcpm());
        positionConfigItem.setShakeStatus(adRuleConfig.getShakeStatus());
        positionConfigItem.setThirdEcpm(adRuleConfig.getEcpm());
        positionConfigItem.setUseIcon(adRuleConfig.getUseIcon());
        positionConfigItem.setWeightL(adRuleConfig.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138931L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionConfigItem;
    }

    // 转换频控配置
    private static AdStrategyConfig2.FreqConfig convertAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfig) {
        long startTime = System.currentTimeMillis();
        if (null == adReqFreqConfig) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138931L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdStrategyConfig2.FreqConfig result = new AdStrategyConfig2.FreqConfig();
        result.fillSkipRate = adReqFreqConfig.getFillSkipRate();
        // fillAudience is always copied into a new ArrayList, which is empty when the protobuf has
        // none.
        result.fillAudience = new ArrayList<>(adReqFreqConfig.getFillAudienceList());
        result.freqTime = adReqFreqConfig.getFreqTime();
        result.freqAdIdCeil = adReqFreqConfig.getFreqAdIdCeil();
        result.shareEcpm = adReqFreqConfig.getShareEcpm();
        result.shareStatus = adReqFreqConfig.getShareStatus();
        result.mergeStatus = adReqFreqConfig.getMergeStatus();

        // 未展示回收配置
        result.firstUnshowRecycleStatus = adReqFreqConfig.getFirstUnshowRecycleStatus();
        // Returns an empty list, not null, when the message has no high-price fields.
        result.highPriceUnShowRecycleFields = convertHighPriceUnShowFields(adReqFreqConfig.getHighPriceUnShowRecycleFieldsList());

        // 高价缓存时间
        result.highPriceCacheTime = adReqFreqConfig.getHighPriceCacheTime();
        result.highPriceBackendNotify = adReqFreqConfig.getHighPriceBackendNotify();
        result.highPriceUnshowRecycleStatus = adReqFreqConfig.getHighPriceUnshowRecycleStatus();
        result.bidCacheStatus = adReqFreqConfig.getBidCacheStatus();

        // 判断 unusedSharePoolPositionList 是否为空
        if (adReqFreqConfig.getUnusedSharePoolPositionListCount() > 0) {
            result.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfig.getUnusedSharePoolPositionListList());
        }
        result.clientBid = adReqFreqConfig.getClientBid();
        // This converter returns null for an empty list, so adReqRepeatNotShowConfigList is null
        // whenever no repeat-not-show entries are configured.
        result.adReqRepeatNotShowConfigList = convertRepeatNotShowConfigs(adReqFreqConfig.getAdReqRepeatNotShowConfigListList());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138931L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 转换WaterfallParallel
    private static AdStrategyConfig2.WaterfallConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallelNum) {
        long startTime = System.currentTimeMillis();
        if (null == waterfallParallelNum) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdStrategyConfig2.WaterfallConfig waterfallConfig = new AdStrategyConfig2.WaterfallConfig();
        // Per-platform parallel counts map onto ordered level fields: getGdtParallelNum to
        // firstLevel, getKsParallelNum to secondLevel, getCsjParallelNum to thirdLevel,
        // getBaiduParallelNum to fourthLevel, and getElsePlatformParallelNum to fifthLevel.
        waterfallConfig.thirdLevel = waterfallParallelNum.getCsjParallelNum();
        waterfallConfig.firstLevel = waterfallParallelNum.getGdtParallelNum();
        waterfallConfig.fourthLevel = waterfallParallelNum.getBaiduParallelNum();
        waterfallConfig.secondLevel = waterfallParallelNum.getKsParallelNum();
        waterfallConfig.fifthLevel = waterfallParallelNum.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waterfallConfig;
    }

    // 转换PoolConfig
    private static List<AdStrategyConfig2.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigs) {
        long startTime = System.currentTimeMillis();
        if (null == poolConfigs) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdStrategyConfig2.PoolConfig> result = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig config : poolConfigs) {
            AdStrategyConfig2.PoolConfig poolConfig = new AdStrategyConfig2.PoolConfig();
            poolConfig.adType = config.getAdType();
            poolConfig.poolId = config.getPoolId();
            // positionIds is assigned the protobuf list directly, without a copy, so it is
            // unmodifiable.
            poolConfig.positionIds = config.getPositionIdList();
            result.add(poolConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
