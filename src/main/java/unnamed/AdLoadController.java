/*
 * Builds the candidate ad list for one ad position from its configured entries. Each entry is
 * paired with a bid object from the coordinator and with a range entry chosen by the entry's eCPM
 * price, and those pairs are later handed to loaders. getItems walks positionConfig's entries in
 * order and resolves a bidder through findBidder against the shared bidManager.sourceBids map. It
 * keeps an entry only when a range entry is found and the price is not below the bidder's positive
 * startUs. bindLoader copies each kept item's bidder and range entry into its AdLoader,
 * logLoadResult records the item count in KeyValueStore, and the remaining overrides delegate to
 * PositionAdLoader unchanged.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

//广告加载控制类
public class AdLoadController extends PositionAdLoader {
    /**
     * The same coordinator that is passed to the superclass, kept here so findBidder can read its
     * sourceBids map directly.
     */
    public BaseAdCoordinator bidManager;

    /**
     * sessionConfig and toUpdate are only forwarded to PositionAdLoader; this class reads neither.
     */
    public AdLoadController(BaseAdCoordinator bidManager, PositionConfigBean
            positionConfig, SessionConfig sessionConfig, boolean toUpdate) {
        super(bidManager, positionConfig, sessionConfig, toUpdate);

        this.bidManager = bidManager;
    }


    @Override
    public List sortItems(List itemList, Comparator comparator) {

        // Each method here reads the clock before and after its work and prints the elapsed
        // milliseconds only when they exceed the fixed limit; the check never changes what is
        // returned.
        long methodStartTime = System.currentTimeMillis();
        // The raw List from the superclass is assigned to List<AdSlotState> without a runtime
        // check, so a wrong element type would surface only where an element is used.
        List<AdSlotState> itrms = super.sortItems(itemList, comparator);
        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return itrms;
    }

    //按广告平台查找竞价对象，找不到时改用默认键查找
    public AdCallbackHolder.AdResult findBidder(String adPlatform) {

        long methodStartTime = System.currentTimeMillis();
        // An unknown platform falls back to one fixed key, so every platform without its own bid
        // shares that key's bidder; if the fallback key is also absent, the lookup yields null and
        // getItems logs the entry as having no bidder.
        if (!bidManager.sourceBids.containsKey(adPlatform)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdCallbackHolder.AdResult adResult = bidManager.sourceBids.get(adPlatform);

        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResult;
    }

    @Override
    public List<AdSlotState> getItems() {

        long methodStartTime = System.currentTimeMillis();
        // A new list is built on every call, and a null or empty config returns it empty rather
        // than null.
        List<AdSlotState> items = new ArrayList<>();
        //拿到广告位配置列表
        List<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            //循环全部的广告列表
            for (PositionConfigBean.PositionConfigItem adConfigItem : adConfig) {
                double ecpmPrice = adConfigItem.getEcpmPrice();
                // Entries are resolved independently, so two entries on the same platform share
                // one bidder but can get different range entries by price.
                AdCallbackHolder.AdResult bidder = findBidder(adConfigItem.getAdPlatform());
                Inventory.Dimensions callback = null;
                if (bidder != null) {
                    // findRangeEntry picks a Dimensions entry for this price from the bidder; a
                    // null result means no entry matched, and the item is dropped below.
                    callback = AdCallbackHolder.findRangeEntry(ecpmPrice, bidder);

                }
                //底价大于0且本广告的ecpm小于底价时,跳过本广告
                if (callback != null && bidder.startUs > .0 && ecpmPrice < bidder.startUs) {
                    // Reached only when a range entry exists and startUs is positive: with startUs
                    // 5.0, ecpmPrice 3.0 is skipped here, while 6.0 goes on to be added. This
                    // warning is written even when AppLogger2.isEnabled() is false, unlike the
                    // other logs.
                    AppLogger2.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidder.offsetUs + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidder.startUs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                //如果获取到了callback赋值给AdSlotState并加入到items里，没有获取到就跳过它，不加入到items里
                if (callback != null) {
                    // Each kept item carries the bidder as listener and the range entry as
                    // callback; bindLoader reads both back when a loader is attached.
                    AdSlotState state = new AdSlotState();
                    state.listener = bidder;
                    state.positionConfig = adConfigItem;
                    state.callback = callback;
                    items.add(state);
                    if (AppLogger2.isEnabled()) {
                        AppLogger2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidder.offsetUs + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (bidder == null) {
                    // No bidder was found even under the fallback key, so the entry is dropped and
                    // only logged.
                    if (AppLogger2.isEnabled()) {
                        AppLogger2.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // A bidder exists but no range entry matched this price, so the entry is
                    // dropped; an entry below startUs also lands here, because the floor check
                    // needs a range entry.
                    if (AppLogger2.isEnabled()) {
                        AppLogger2.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidder.offsetUs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }

        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Items follow the config's order, with dropped entries simply absent.
        return items;
    }

    @Override

    public void saveValue(String key, String value) {

        long methodStartTime = System.currentTimeMillis();
        super.saveValue(key, value);
        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override

    public void logLoadResult(List<AdSlotState> items) {

        long methodStartTime = System.currentTimeMillis();
        super.logLoadResult(items);
        // Runs after the superclass logging; items must be non-null because its size is stored.
        KeyValueStore.getInstance().putInt(KeyValueStore.KEY_AD_ITEM_COUNT, items.size());
        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override

    public List filterItems(List itemList) {

        long methodStartTime = System.currentTimeMillis();
        List<AdSlotState> ts = super.filterItems(itemList);
        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ts;
    }


    @Override

    public void applyPositionConfig(PositionConfigBean positionConfig) {

        long methodStartTime = System.currentTimeMillis();
        super.applyPositionConfig(positionConfig);
        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override

    public void loadItems(@MainThread Callback2 callback) {

        long methodStartTime = System.currentTimeMillis();
        super.loadItems(callback);
        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override

    public List mergeItems(List newItemList) {

        long methodStartTime = System.currentTimeMillis();
        List<AdSlotState> is = super.mergeItems(newItemList);
        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return is;
    }

    @Override

    public void bindLoader(AdSlotState item, AdLoader loader) {

        long methodStartTime = System.currentTimeMillis();
        super.bindLoader(item, loader);
        // Runs after the superclass binding and gives the loader the bidder and range entry that
        // getItems stored on this item.
        loader.bindBidResult(item.listener, item.callback);
        long methodTotalTime = System.currentTimeMillis() - methodStartTime;
        if (methodTotalTime > 1717729139107L) {
            System.out.println(methodTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
