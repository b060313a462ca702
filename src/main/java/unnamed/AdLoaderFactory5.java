/*
 * Builds the loader chain for one ad position from its PositionConfigBean. Bid items become
 * loaders gathered under a single controller: an AdPriceChecker when the request is bidding, an
 * AdWaterfallController otherwise. Waterfall items become a linked series of chain nodes grouped
 * by priority. buildAdChain drives the build, calling createLoader for bid items and prepareLoader
 * for waterfall items, and both paths reach obtainLoader, which tries three loader factories
 * before falling back to a PlaceholderAdLoader. One RefCounter and one LoaderRecorder are shared
 * by everything built in a call, and the controller, when present, is returned with the first
 * waterfall node set as its next strategy.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 构建广告加载链：按广告位配置创建各平台加载器，并串成bidding链与瀑布流链。
 */
public class AdLoaderFactory5 {
        /**
         * Returns the bid controller when one was created, else the first waterfall node, or null
         * when neither bid nor waterfall items yield anything. Bid items are handled first so the
         * controller already exists when waterfall nodes are built, because each new node adds
         * that controller as an observer.
         */
        public static AdStrategy buildAdChain(LoadRequest request) {
            // Start time for the elapsed-time print before each return; every method here uses the
            // same pattern and prints only when the duration exceeds the fixed threshold.
            long l = System.currentTimeMillis();
            String slot = request.slot;
            boolean bidding = request.bidding;
            Context context = request.context;
            PositionConfigBean config = request.positionConfig;
            AdLoadManager2 params = request.params;
            String descriptor = params.getPositionKey();
            String loadCore = request.scene;
            AdListener currentLoader = params.getCurrentLoader2();
            AdSlotState3 callback = params.getCallback();
            // The request's callback field travels on as adInfo, handed to every loader and to the
            // shared counter.
            TextWrapper adInfo = request.callback;
            long requestTime = request.requestTime;
            
            // 初始化变量
            AdStrategy rootChain = null;
            // Priority of the most recent waterfall node; it starts at -1 so that the first item,
            // with any other priority, opens a new node.
            int cachedTimeout = -1;
            
            // 检查策略配置
            int strategyType = config.getAutoStrategyType();
            boolean strategy = config.isAutoStrategy();
            boolean pureBidding = config.isBidStrategy();
            // strategyOnly holds only for pure bidding with at least one bid item and a config not
            // loaded from cache; for example, pure bidding with three bid items from a fresh
            // config gives true, and the same config served from cache gives false.
            boolean strategyOnly = pureBidding && config.getBidConfigs() != null
                                  && config.getBidConfigs().size() > 0
                                  && !config.isConfigFromCache();
            
            
            // Warns when pure bidding is configured but strategyOnly was ruled out, with one
            // message for the cached-config case and another for the empty-bid-list case.
            if (AppLogger2.isEnabled() && pureBidding && !strategyOnly) {
                if (config.isConfigFromCache()) {
                    AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                          StringDecoder.decode(new byte[]{}, new byte[]{}) + descriptor + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                          StringDecoder.decode(new byte[]{}, new byte[]{}) + descriptor + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            String strategyId = config.getAutoStrategyId();
            // Collects the waterfall loaders accepted in the non-strategy path; near the end it is
            // bound to the returned controller unless automatic strategy is on.
            LoaderRecorder currentParams = new LoaderRecorder(descriptor);
            

            int slotId = config.getAdPositionType();
            // expireTime becomes each loader's cache expiry, while overTime becomes the expire
            // time of every controller and chain node built below.
            AdStrategyConfig2.ExpireConfig expire = AdConfigManager2.getInstance().getPositionById(slotId);
            int linkExpire = expire.expireTime;
            int probOfFailover = expire.overTime;
            
            // Null lists become empty ones, so a missing section simply makes its loop do nothing.
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = config.getBidConfigs() != null ? config.getBidConfigs() : new ArrayList<>();
            ArrayList<PositionConfigBean.PositionConfigItem> waterfallConfigs = config.getAdConfig() != null ? config.getAdConfig() : new ArrayList<>();
            
            // Replacing the waterfall list with one blank item makes the waterfall loop run
            // exactly once. That single pass builds one strategy node even though no waterfall
            // loaders exist.
            if (strategyOnly) {
                // 对于纯bidding场景，添加虚拟配置项以触发处理逻辑
                waterfallConfigs = new ArrayList<>();
                PositionConfigBean.PositionConfigItem virtualItem = new PositionConfigBean.PositionConfigItem();
                waterfallConfigs.add(virtualItem);
            }
            
            // 处理平台过滤
            AdPositionFilter filterController = null;
            // The platform filter is created only when AppCore reports enabled; with a null filter
            // no item is filtered out.
            if (AppCore.isEnabled()) {
                filterController = new AdPlatformFilter();
            }
            
            // 创建计数器
            SessionConfig.RefCounter counter = new SessionConfig.RefCounter();
            counter.setReference(adInfo);
            counter.setTimestamp(requestTime);
            
            
            // Set when the platform filter drops any bid or waterfall item; it decides whether the
            // toast after both loops is shown.
            boolean hasSkippedConfig = false;
            
            // 处理bidding配置
            AdWaterfallController strategyObj = null;
            AdPriceChecker auctionChain = null;
            
            // Each bid item must pass the filter, yield a non-null loader and clear the three
            // SkipChecker checks. After that, only loaders whose supportsLoadChain() is true are
            // attached; the others are dropped without a report.
            for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
                // 平台过滤
                if (filterController != null) {
                    if (filterController.filterItem(item)) {
                        hasSkippedConfig = true;
                        continue;
                    }
                }
                
                // 创建广告加载器
                AdLoader adLoader = createLoader(
                    slot,
                    context,
                    item,
                    currentLoader,
                    callback,
                    adInfo,
                    requestTime,
                    descriptor,
                    params,
                    linkExpire
                );
                
                // createLoader returns null both when no adapter exists for the platform and when
                // every factory failed, and it has already reported the failure.
                if (adLoader == null) {
                    String platformName = item.getAdPlatform();
                    AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                    AppLogger2.error(null, platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                
                // The loader receives the full position config before any check runs on it.
                adLoader.setPositionConfig(config);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
                
                // The statuses 1, 2 and 3 passed to sendWithStatus mark, in order, a blocked
                // platform, an exclusion by position and a skip.
                SkipChecker checker = new SkipChecker();
                
                // 检查平台屏蔽
                if (checker.isBlockedPlatform(item)) {
                    EventReporter.sendWithStatus(adLoader.getReport(), 1);
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                
                // 检查广告位屏蔽
                if (checker.isExcludedByPosition(item)) {
                    EventReporter.sendWithStatus(adLoader.getReport(), 2);
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                
                // 检查跳过
                if (checker.isSkipped(item)) {
                    EventReporter.sendWithStatus(adLoader.getReport(), 3);
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                // 处理有效的加载器
                if (adLoader.supportsLoadChain()) {
                    // Built per loader, but it holds only position-level values with timeout 0.
                    // The SessionConfig that creates the controller is therefore the same
                    // whichever loader comes first.
                    SessionConfig adItem = new SessionConfig();
                    adItem.setListener(params);
                    adItem.setTimeout(0);
                    adItem.setSummary(descriptor);
                    adItem.setAddress(loadCore);
                    adItem.setDelegate(currentLoader);
                    adItem.setContext(context);
                    adItem.setHandler(callback);
                    adItem.setLabel(config.getStgId());
                    adItem.setRetries(slotId);
                    adItem.setMode(slot);
                    adItem.setPriority(config.getFillAdTargetNum());
                    adItem.setCounter(counter);
                    adItem.setActive(strategy);
                    adItem.setSize(strategyType);
                    adItem.setTag(strategyId);
                    adItem.setVisible(pureBidding);
                    
                    // In bidding mode an unavailable loader is reported with code 508 and left
                    // out; in non-bidding mode availability is not checked here.
                    if (bidding) {
                        if (!adLoader.isAvailable()) {
                            adLoader.setAvailable(false);
                            EventReporter.reportFailure(adLoader.getReport(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                            continue;
                        }
                        
                        // The controller is created lazily by the first accepted loader, so it
                        // stays null if no bid item survives. Its fill controller is chosen from
                        // the strategy flags by createStrategy.
                        if (auctionChain == null) {
                            auctionChain = new AdPriceChecker(adItem);
                            auctionChain.setExpireTime(probOfFailover);
                            AdCallback4 fillStrategy = createStrategy(auctionChain, strategy, strategyOnly);
                            auctionChain.setFillController(fillStrategy);
                        }
                        // The loader joins the controller, and the controller's chain is attached
                        // to the loader's report.
                        auctionChain.addLoader(adLoader);
                        adLoader.getReport().attach(auctionChain.getChain());
                    } else {
                        // Reached only when not bidding, so at most one of auctionChain and
                        // strategyObj is ever non-null.
                        if (strategyObj == null) {
                            strategyObj = new AdWaterfallController(adItem);
                            strategyObj.setExpireTime(probOfFailover);
                            AdCallback4 fillStrategy = createStrategy(strategyObj, strategy, strategyOnly);
                            strategyObj.setFillController(fillStrategy);
                        }
                        strategyObj.addLoader(adLoader);
                        adLoader.getReport().attach(strategyObj.getChain());
                    }
                }
            }
            
            // 处理waterfall配置
            AdStrategy linkCurrent = null;
            // Consecutive items with the same priority share one node, and a change of priority
            // opens a new node. Only the previous priority is compared, so priorities 3, 3, 5, 3
            // give three nodes, the first holding two loaders.
            for (PositionConfigBean.PositionConfigItem item : waterfallConfigs) {
                // With automatic strategy or strategyOnly, no loaders are prepared and every item
                // uses priority 1. The loop then builds a single node, adds nothing to it and
                // relies on the config passed to the strategy node types.
                boolean isStrategy = strategy || strategyOnly;
                AdLoader adLoader = null;
                
                if (!isStrategy) {
                    // prepareLoader returns a null loader for any rejection, and sets skipped only
                    // when the platform filter caused it.
                    LoadResult loadResult = prepareLoader(request, item, expire, filterController);
                    hasSkippedConfig |= loadResult.skipped;
                    
                    adLoader = loadResult.loader;
                    if (adLoader == null) {
                        // 没有得到加载器时跳过这个配置项
                        continue;
                    }
                    
                    // 添加到顺序填充检查器
                    currentParams.addLoader(adLoader);
                }
                
                int itemTimeout = item.getPriorityS();
                if (isStrategy) {
                    // 使用策略时统一设置为1
                    itemTimeout = 1;
                }
                
                // 只有在优先级改变时才创建新的链
                AdStrategy newLink = linkCurrent;
                // A new node takes the same shared settings as the bid controller, with this
                // item's priority as its timeout.
                if (cachedTimeout != itemTimeout) {
                    SessionConfig chainParams = new SessionConfig();
                    chainParams.setListener(params);
                    chainParams.setTimeout(itemTimeout);
                    chainParams.setSummary(descriptor);
                    chainParams.setAddress(loadCore);
                    chainParams.setDelegate(currentLoader);
                    chainParams.setContext(context);
                    chainParams.setHandler(callback);
                    chainParams.setLabel(config.getStgId());
                    chainParams.setMode(slot);
                    chainParams.setCounter(counter);
                    chainParams.setRetries(slotId);
                    chainParams.setPriority(config.getFillAdTargetNum());
                    chainParams.setCounter(counter);
                    chainParams.setActive(strategy);
                    chainParams.setSize(strategyType);
                    chainParams.setTag(strategyId);
                    chainParams.setVisible(pureBidding);
                    
                    // Automatic strategy picks AutoBiddingChain or AutoWaterfallChain,
                    // strategyOnly picks PositionAd or FallbackAdSource, and plain waterfall picks
                    // CustomAdLoader or WaterfallAdChain. Within each pair the bidding flag makes
                    // the choice.
                    if (strategy) {
                        if (bidding) {
                            newLink = new AutoBiddingChain(chainParams, config);
                        } else {
                            newLink = new AutoWaterfallChain(chainParams, config);
                        }
                    } else if (strategyOnly) {
                        if (bidding) {
                            newLink = new PositionAd(chainParams, config);
                        } else {
                            newLink = new FallbackAdSource(chainParams, config);
                        }
                    } else {
                        if (bidding) {
                            newLink = new CustomAdLoader(chainParams);
                        } else {
                            newLink = new WaterfallAdChain(chainParams);
                        }
                    }
                    
                    // 添加观察者
                    AbstractAdChain observerChain = bidding ? auctionChain : strategyObj;
                    if (observerChain != null) {
                        newLink.addObserver(observerChain);
                    }
                    
                    // Every node gets the same overTime expire value as the controller.
                    newLink.setExpireTime(probOfFailover);
                    
                    // 设置链接关系
                    if (rootChain == null) {
                        rootChain = newLink;
                    } else {
                        linkCurrent.setParentChain(newLink);
                    }
                    
                    linkCurrent = newLink;
                    cachedTimeout = itemTimeout;
                }
                
                // 添加加载器到当前链
                if (!isStrategy && adLoader != null) {
                    // 添加到当前链
                    newLink.addLoader(adLoader);
                }
            }
            
            // 显示跳过配置的提示
            if (hasSkippedConfig) {
                // Shown once per build if the filter dropped any item, however many were dropped.
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            // bidding时取bidding链，否则取瀑布流控制链
            AbstractAdChain whenExpiringChain = bidding ? auctionChain : strategyObj;
            
            // 缓存当前顺序填充检查器
            if (!strategy) {
                // With automatic strategy on, the recorder is never bound; with strategyOnly it is
                // bound but holds no loaders.
                currentParams.bindChain(whenExpiringChain, descriptor);
            }
            
            // With a controller, the waterfall root is set as its next strategy and the controller
            // is returned. Without one, the root node is returned directly, and it may be null.
            if (whenExpiringChain != null) {
                if (rootChain != null) {
                    whenExpiringChain.setNextStrategy(rootChain);
                }
                
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return whenExpiringChain;
            } else {
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rootChain;
            }
        }

        /**
         * Resolves the platform adapter and builds a configured loader. It returns null after
         * reporting code 501 when no adapter exists, or code 502 when obtainLoader fell back to a
         * PlaceholderAdLoader, so it never hands a PlaceholderAdLoader to its callers.
         */
        private static AdLoader createLoader(String slot,
                                             Context context,
                                             PositionConfigBean.PositionConfigItem forecastRequest,
                                             AdListener listener,
                                             AdSlotState3 handler,
                                             TextWrapper adInfo,
                                             long requestTime,
                                             String descriptor,
                                             AdLoadManager2 params,
                                             int expireTime) {
            long l = System.currentTimeMillis();
            String adType = forecastRequest.getAdPlatform();
        AdRequest2 request = AdSourceManager.getExistingInstance().getAdapter(adType);
            if (request == null) {
                AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
                // A PlaceholderAdLoader is built around a CustomAdSource only so that the 501
                // failure has a report to go to; it is then dropped.
                CustomAdSource placeholder = new CustomAdSource(adType);
                PlaceholderAdLoader noLoader = new PlaceholderAdLoader(
                        context,
                        placeholder,
                        forecastRequest,
                        listener,
                        handler,
                        descriptor
                );
                EventReporter.reportFailure(noLoader.getReport(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // The loader is fully configured before the placeholder check, so a 502 report already
            // carries the slot name.
            AdLoader loader = obtainLoader(context, request, forecastRequest, listener, handler, descriptor);
            loader.setAdInfo(adInfo);
            loader.setRequestTime(requestTime);
            loader.bindManager(params, slot);
            loader.setSlot(slot);
            loader.setCacheExpire(expireTime);
            loader.getReport().setSlotName(slot);
            if (loader instanceof PlaceholderAdLoader) {
                EventReporter.reportFailure(loader.getReport(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            long duration = System.currentTimeMillis() - l;
            if (duration > 1717729139100L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }

        /**
         * Asks AdLoaderFactory3, AdFactoryDispatcher and AdapterRegistry in that order and returns
         * the first non-null loader. If all three return null, it builds a PlaceholderAdLoader
         * instead, so its result is never null.
         */
        public static AdLoader obtainLoader(Context context,
                                             AdRequest2 request,
                                             PositionConfigBean.PositionConfigItem forecastRequest,
                                             AdListener2 listener,
                                             AdSlotState3 handler,
                                             String descriptor) {
            long l = System.currentTimeMillis();
            AdLoader loader = AdLoaderFactory3.createAdLoader(
                    context, request, forecastRequest, listener, handler, descriptor);
            if (loader != null) {
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
            loader = AdFactoryDispatcher.createAd(context, request, forecastRequest, listener, handler, descriptor);
            if (loader != null) {
                return loader;
            }
        AdLoader registryLoader = AdapterRegistry.createAdLoader(
            context, request, forecastRequest, listener, handler, descriptor);
            if (registryLoader != null) {
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return registryLoader;
            }
            PlaceholderAdLoader placeholderLoader = new PlaceholderAdLoader(
                    context, request, forecastRequest, listener, handler, descriptor);
            long duration = System.currentTimeMillis() - l;
            if (duration > 1717729139100L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return placeholderLoader;
        }

        /**
         * Runs every check for one waterfall item and returns a LoadResult whose loader is set
         * only when all checks pass. The filter and the cached-price check run before
         * createLoader, so items they reject never trigger an adapter lookup or a failure report.
         */
        public static LoadResult prepareLoader(LoadRequest request,
                                                PositionConfigBean.PositionConfigItem item,
                                                AdStrategyConfig2.ExpireConfig expire,
                                                @Nullable AdPositionFilter filterController) {
            long l = System.currentTimeMillis();
            LoadResult result = new LoadResult();
            String slot = request.slot;
            boolean bidding = request.bidding;
            Context context = request.context;
            PositionConfigBean config = request.positionConfig;
            AdLoadManager2 params = request.params;
            String descriptor = params.getPositionKey();
            AdListener currentLoader = params.getCurrentLoader2();
            AdSlotState3 callback = params.getCallback();
            TextWrapper adInfo = request.callback;
            long requestTime = request.requestTime;

            // expireTime becomes the loader's cache expiry; overTime is attached to the loader's
            // report on success.
            int expireTime = expire.expireTime;
            int probOfFailover = expire.overTime;

            if (filterController != null) {
                if (filterController.filterItem(item)) {
                    result.skipped = true;
                    result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    long duration = System.currentTimeMillis() - l;
                    if (duration > 1717729139100L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }

            Double ecpm = item.getThirdEcpm();
            // 缓存ecpm不低于配置项ecpm时丢弃本次请求
            if (params.isConfigured() && params.getPrice() != null && ecpm != null && params.getPrice() >= ecpm) {
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            AdLoader loader = createLoader(
                    slot,
                    context,
                    item,
                    currentLoader,
                    callback,
                    adInfo,
                    requestTime,
                    descriptor,
                    params,
                    expireTime
            );

            if (loader == null) {
                // The message is assigned inside the log call, so the same text is both logged and
                // returned.
                AppLogger2.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            loader.setPositionConfig(config);
            // Same availability rule as the bid loop: only bidding requests reject unavailable
            // loaders, with code 508.
            if (bidding && !loader.isAvailable()) {
                loader.setAvailable(false);
                EventReporter.reportFailure(loader.getReport(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

            // Blocked, excluded and skipped items are reported with statuses 1, 2 and 3, as in the
            // bid loop, and each sets a message before returning.
            SkipChecker checker = new SkipChecker();

            if (checker.isBlockedPlatform(item)) {
                EventReporter.sendWithStatus(loader.getReport(), 1);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            if (checker.isExcludedByPosition(item)) {
                EventReporter.sendWithStatus(loader.getReport(), 2);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            if (checker.isSkipped(item)) {
                EventReporter.sendWithStatus(loader.getReport(), 3);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139100L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            // Show counting starts off and is turned on below only for items that meet the price
            // limit.
            loader.setShowCounted(false);  // 默认不走查看次数的逻辑

            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String agentType = item.getRecordShowCountKey();

            // The show cap applies only when the item has a record key, the position's ecpm limit
            // is not Integer.MAX_VALUE, and the item's ecpm is non-null and at least that limit.
            if (agentType==null) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + agentType);

                int limitOfPrice = config.getEcpmLimit();
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + limitOfPrice);
                if (limitOfPrice == Integer.MAX_VALUE) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                    if (ecpm != null) {
                        if (ecpm >= limitOfPrice) {
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // With limit 50, ecpm 60 and a maximum of 3 shows, 3 recorded shows
                            // for the key reject the item with status 4, while 2 accept it with
                            // show counting on. Counting is enabled before the cap test, so a
                            // rejected loader also has it on.
                            int maxShowCount = item.getMaxShowCount();
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                            // The shows already recorded for this key, read from the AdLoadStats
                            // singleton.
                            int usedCount = AdLoadStats.getInstance().getSourceCount(agentType);
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + usedCount);
                            loader.setShowCounted(true);
                            if (usedCount >= maxShowCount) {
                                EventReporter.sendWithStatus(loader.getReport(), 4);
                                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                long duration = System.currentTimeMillis() - l;
                                if (duration > 1717729139100L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return result;
                            }
                        } else {
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // On success the overTime value is attached to the loader's report and the loader is
            // stored in the result.
            loader.getReport().attach(probOfFailover);
            result.loader = loader;
            long duration = System.currentTimeMillis() - l;
            if (duration > 1717729139100L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }


        /**
         * Groups the per-item skip checks. Its constructor is private, yet the enclosing class can
         * still create it, because private members of a nested class are accessible to the class
         * that encloses it.
         */
        public static final class SkipChecker {

            private SkipChecker() {}
            
            /**
             * 检查配置项是否跳过
             */
            public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
                long l = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                      StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139099L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            
            /**
             * 检查是否屏蔽广告位
             */
            public boolean isExcludedByPosition(PositionConfigBean.PositionConfigItem item) {
                long l = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                          StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adType = item.getAdPlatform();
                item.getAdPositionType();
                if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - l;
                    if (duration > 1717729139099L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139099L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            
            /**
             * 检查是否被屏蔽
             */
            public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem item) {
                long l = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - l;
                    if (duration > 1717729139099L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                long duration = System.currentTimeMillis() - l;
                if (duration > 1717729139099L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }

        /**
         * Chooses the fill controller for a controller chain: AdSequentialFill when automatic
         * strategy is on, otherwise AdRequestTask when the third flag is set, otherwise
         * AdLoadTask. Callers pass strategyOnly as that third flag.
         */
        private static AdCallback4 createStrategy(
                AbstractAdChain chain, boolean strategy, boolean pureBidding) {
            long l = System.currentTimeMillis();
            AdCallback4 result = strategy
                    ? new AdSequentialFill(chain)
                    : pureBidding ? new AdRequestTask(chain) : new AdLoadTask(chain);
            long duration = System.currentTimeMillis() - l;
            if (duration > 1717729139100L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        /**
         * Input of a build. The bidding flag selects the controller and node types, scene becomes
         * each SessionConfig's address, and callback is passed on as adInfo. positionConfig and
         * params are dereferenced without null checks, so both must be set.
         */
        public static final class LoadRequest {
            public String slot;
            public boolean bidding;
            public Context context;
            public PositionConfigBean positionConfig;
            public AdLoadManager2 params;
            public String scene;
            public TextWrapper callback;
            public long requestTime;
        }

        /**
         * Output of prepareLoader. loader is non-null only when every check passed, message is set
         * on each rejection path, and skipped marks only rejections by the platform filter.
         */
        public static final class LoadResult {
            public AdLoader loader;
            public boolean skipped;
            public String message;
        }




}
