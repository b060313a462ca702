/*
 * Screens cached ad loaders against a server-supplied list of risk-controlled platforms and
 * reloads the loaders that match. requestAds is the entry point: it refuses overlapping calls
 * through a static busy flag and returns early when the given ecpm is below a configured
 * threshold. Otherwise it asks fetchRiskPlatforms for the platform list, which arrives later
 * through an observer as a list or null. The callback indexes that list by lowercased platform
 * name and runs filterLoaders over four loader caches into one map. loadFiltered then checks each
 * collected loader with shouldLoad and starts a fresh load through loadAd.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdRiskController {
    /**
     * Shared by all callers. requestAds sets it after its own check and clears it on the low-ecpm
     * return or inside the response callback, so a call made while a request is in flight logs and
     * returns without doing anything.
     */
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Starts a fresh load for one loader by wrapping its position id in a TextWrapper, building a
     * new AdLoadManager2 on it and calling resetLoad. The manager read in shouldLoad is not reused
     * here. A null context or loader returns without loading.
     */
    private static void loadAd(Context context, AdLoader ad) {
        long tl0 = System.currentTimeMillis();
        if (context == null || ad == null) {
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextWrapper requestWrapper = new TextWrapper(ad.getPositionId());
        AdLoadManager2 loadManager = new AdLoadManager2(context, requestWrapper);
        loadManager.resetLoad();


        long tlC = System.currentTimeMillis();
        if(tlC - tl0 > 1717729139120l){
            System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns before any loader is processed, because the filtering and loading happen later in
     * the response callback. The ecpm argument is checked first so that no network call is made
     * when it is below the threshold.
     */
    public static void requestAds(Context context, double ecpm) {
        long tl0 = System.currentTimeMillis();
        // Plain get followed by set, so the flag only blocks callers that arrive after a previous
        // call has already passed this point.
        if (isLoading.get()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the asynchronous request so that re-entry is rejected until the callback
        // finishes.
        isLoading.set(true);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        //3。判断比例是否二次
        double riskEcpmHy = 500;
        AdStrategyConfig2.RiskConfig riskConfig = AdConfigManager2.getInstance().getBiddingConfig();
        if (riskConfig != null) {
            riskEcpmHy = riskConfig.riskEcpm;
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpmHy);
        }
        // Strict comparison. With no config the threshold is 500, so ecpm 480 clears the flag and
        // returns, while ecpm 500 goes on to the network request.
        if (ecpm < riskEcpmHy) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + riskEcpmHy);
            isLoading.set(false);
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //1。发起网络请求
        fetchRiskPlatforms(abnormalList -> {
            long tl01 = System.currentTimeMillis();
            // The error path of fetchRiskPlatforms also delivers null, so a failed request ends
            // here and releases the busy flag.
            if (abnormalList == null || abnormalList.size() < 1) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                isLoading.set(false);
                long tlC = System.currentTimeMillis();
                if(tlC - tl01 > 1717729139120l){
                    System.out.println(tlC - tl01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            //2.风控处理
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap = indexByPlatform(abnormalList);
            if (AppCore.isEnabled()) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(paramMap));
            }
            // One map is shared by all four passes. A loader whose key was already added by an
            // earlier pass replaces the earlier entry.
            ArrayMap<String, AdLoader> loadersToFetch = new ArrayMap<>();
            // The caches are scanned in a fixed order: policy, request factory, strategy,
            // settings. The final argument is used only in log text.
            filterLoaders(LoaderCache.defaultPolicy().getSets(), paramMap, loadersToFetch, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(LoaderCache.defaultRequestFactory().getSets(), paramMap, loadersToFetch, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(LoaderCache.defaultStrategy().getSets(), paramMap, loadersToFetch, StringDecoder.decode(new byte[]{}, new byte[]{}));
            filterLoaders(LoaderCache.defaultSettings().getSets(), paramMap, loadersToFetch, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Runs synchronously inside the callback, so the busy flag below is released only
            // after every selected loader has been checked and started.
            loadFiltered(context, loadersToFetch);
            isLoading.set(false);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl01 > 1717729139120l){
                System.out.println(tlC - tl01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long tlC = System.currentTimeMillis();
        if(tlC - tl0 > 1717729139120l){
            System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each entry must have a non-null platform, because toLowerCase is called on it. Names
     * differing only in case collapse to one key, and the later list entry wins; for example,
     * "Abc" then "abc" leaves only the second param.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(
            List<AbnormalParamResp.AbnormalParam> list) {
        long tl0 = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : list) {
            map.put(param.getPlatform().toLowerCase(), param);
        }
        long tlC = System.currentTimeMillis();
        if(tlC - tl0 > 1717729139120l){
            System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Adds a loader to result only when it passes these checks in order: its source type is a key
     * in paramMap, its ad id is listed, its position type is listed, its ecpm is above the
     * platform ecpm, and bidding is allowed. Null sets, entries and loaders are skipped. Each
     * passing loader is mutated before insertion, so the marking sticks even if shouldLoad later
     * rejects it.
     */
    private static void filterLoaders(Collection<? extends SortedSet<LoaderEntry>> sets,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap,
                                      ArrayMap<String, AdLoader> result,
                                      String tag) {
        long tl0 = System.currentTimeMillis();
        // Leaves result untouched when a cache has nothing to scan.
        if (sets == null || sets.isEmpty()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (SortedSet<LoaderEntry> set : sets) {
            if (set == null) {
                continue;
            }
            for (LoaderEntry wrapper : set) {
                if (wrapper == null) {
                    continue;
                }
                AdLoader ad = wrapper.loader;
                if (ad == null) {
                    continue;
                }

                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + wrapper.toString());
                String realSourceType = "";
                // A loader with no ad source falls back to a decoded default type, which must
                // itself be a key in paramMap to go further.
                if (ad.getAdSource() != null) {
                    realSourceType = ad.getAdSource().getRealSourceType();
                } else {
                    realSourceType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                // Lowercased to match the keys built by indexByPlatform.
                if (!paramMap.containsKey(realSourceType.toLowerCase())) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + realSourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramMap.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam param = paramMap.get(realSourceType.toLowerCase());
                if (param == null) {
                    continue;
                }

                //判断广告id是否不在风控中
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !param.getAdIds().contains(ad.getAdId())) {
                    // Reached when the id list contains neither the decoded entry nor this
                    // loader's ad id. Such a loader is skipped, so that decoded entry, when
                    // present, admits every id.
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId());
                    continue;
                }

                //判断广告位类型
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(ad.getAdPosType())) {
                    // Reached when the position types contain neither -99 nor this loader's type.
                    // A list holding -99 lets every type through.
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdPosType());
                    continue;
                }

                //判断比例
                double riskEcpm = param.getEcpm();
                // A loader is skipped unless its ecpm strictly exceeds the platform value. For
                // example, with a platform ecpm of 30, a loader at 30 is skipped and a loader at
                // 31 passes.
                if (riskEcpm >= ad.getEcpm()) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }

                //比例通过，判断是否参与竞价
                boolean isIncludeBid = param.isIncludeBid();
                // Both client-side and server-side bidding count as a bidding scene.
                boolean isBiddingScene = ad.isBidding() || ad.isServerBidding();
                // Only bidding loaders are filtered by this flag; a non-bidding loader passes
                // whatever isIncludeBid says.
                if (!isIncludeBid && isBiddingScene) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                //标记并加入待加载集合
                String adKey = "";
                // The position id is used when the cache key is empty, so loaders sharing a
                // position id with no cache key overwrite one another in result.
                if (TextUtils.isEmpty(ad.getCacheKey())) {
                    adKey = ad.getPositionId();
                } else {
                    adKey = ad.getCacheKey();
                }
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
                // Marked and switched to load mode 2 before insertion; these flags stay set on the
                // loader even if it is never reloaded.
                ad.setRiskControlled(true);
                ad.setLoadMode(2);
                result.put(adKey, ad);

            }
        }
        long tlC = System.currentTimeMillis();
        if(tlC - tl0 > 1717729139120l){
            System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one signed request and reports the result only through the observer. On success the
     * observer gets getRiskPlatforms() from the parsed body, or null if the response or the parsed
     * object is null. On a request error it gets null. The observer may be null, in which case the
     * result is dropped.
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long tl0 = System.currentTimeMillis();
        BuildFlavor buildVariant = ServiceLocator.get(BuildFlavor.class);
        // A flavor of 0 selects the first decoded URL, and any other value selects the second.
        String testOrOnlineUrl = buildVariant.getFlavor() == 0 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        String finalUrl = DeviceInfoHelper.buildSignature(testOrOnlineUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApiRequest request = JsonApiRequest.newBuilder(AppCore.getApplication()).setUrl(finalUrl).setSuccessListener((JSONObject response) -> {
                List<AbnormalParamResp.AbnormalParam> params = null;
                long tl01 = System.currentTimeMillis();
                if (response != null) {
                    if (AppCore.isEnabled()) {
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                    }
                    // The response is turned back into text and parsed by fastjson into
                    // AbnormalParamResp. A body without the expected fields yields whatever
                    // getRiskPlatforms returns for them, which requestAds treats as empty when it
                    // is null or has no items.
                    AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                    if (resp != null) {
                        params = resp.getRiskPlatforms();
                    }
                }
                if (observer != null) {
                    observer.onChanged(params);
                }
                long tlC = System.currentTimeMillis();
                if(tlC - tl01 > 1717729139120l){
                    System.out.println(tlC - tl01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }).setErrorListener((VolleyError error) -> {
                long tl01 = System.currentTimeMillis();
                if (observer != null) {
                    observer.onChanged(null);
                }
                long tlC = System.currentTimeMillis();
                if(tlC - tl01 > 1717729139120l){
                    System.out.println(tlC - tl01 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
        }).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build();
        // Returns immediately; the listeners above run when the response or the final error
        // arrives.
        request.sendRequest();
        long tlC = System.currentTimeMillis();
        if(tlC - tl0 > 1717729139120l){
            System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the loader has a load manager that is not loaded, not loading and not
     * in error, and none of the four caches finds a match. The lookups use the key, the load count
     * text, the request count with position key and slot name, and the count description. The
     * first check that fails returns false.
     */
    private static boolean shouldLoad(AdLoader ad) {
        long tl0 = System.currentTimeMillis();
        if (ad == null || ad.getLoadManager() == null) {
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadManager2 state = ad.getLoadManager();
        if (state.isLoaded()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (state.isLoading()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (state.hasError()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (LoaderCache.defaultPolicy().find(state.getKey()) != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The request-factory lookup is consulted only when the callback is missing or not ready.
        // For example, a ready callback skips this check entirely, while a null callback lets a
        // factory match block the load.
        if (!(state.getCallback() != null && state.getCallback().isReady())
                && LoaderCache.defaultRequestFactory().find(state.getLoadCountText(), true) != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (LoaderCache.defaultStrategy().find(state.getRequestCount(), state.getPositionKey(), state.getSlotName(), true) != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (LoaderCache.defaultSettings().find(state.describeCount()) != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long tlC = System.currentTimeMillis();
        if(tlC - tl0 > 1717729139120l){
            System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing for a null or empty map. Otherwise it walks the keys, passes each non-null
     * loader through shouldLoad, and starts loadAd with the same context for those that pass.
     */
    private static void loadFiltered(Context context, ArrayMap<String, AdLoader> loaders) {
        long tl0 = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            long tlC = System.currentTimeMillis();
            if(tlC - tl0 > 1717729139120l){
                System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (String key : loaders.keySet()) {
            AdLoader ad = loaders.get(key);
            if (ad != null && shouldLoad(ad)) {
                loadAd(context, ad);
            }
        }
        long tlC = System.currentTimeMillis();
        if(tlC - tl0 > 1717729139120l){
            System.out.println(tlC - tl0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
