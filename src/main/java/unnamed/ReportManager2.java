/*
 * Keeps a stack of AdSlotKey entries for ad pages, with the most recently created page on top.
 * reportPageCreated pushes an entry, popAd drops the top, and reportPageDestroyed removes a given
 * entry but always leaves the last one in place. peekAd exposes the current top, and reportExit
 * logs its unit or source details when logging is enabled in the component config and the
 * AppConfig flag is set. dispatchCurrent only reads the top and builds strings, and changes no
 * state.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class ReportManager2 {
    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used as a stack: push, pop and peek all work on the head of the list.
     */
    private final LinkedList<AdSlotKey> ls;

    public static ReportManager2 getInstance() {
        // The single instance is created when InstanceHolder is first initialised, which happens
        // on the first call here.
        return InstanceHolder.getInstance();
    }



    private ReportManager2() {
        ls = new LinkedList<>();
    }


    private void dispatchCurrent() {
        AdSlotKey peek = peekAd();
        if (peek != null) {
            // The unit branch returns when adUnit is present, so the source branch runs only when
            // there is no unit or its adUnit is null.
            if (peek.hasUnit()) {
                if (peek.adUnit != null) {
                    if (DeviceInfo4.getSoundState()) {
                        String s = StringDecoder.decode(new byte[]{},new byte[]{}) + ls.toString();
                        String s1 = StringDecoder.decode(new byte[]{},new byte[]{}) + peek;
                    }
                    return;
                }
            }
            if (peek.hasSource() && peek.source != null) {
                if (DeviceInfo4.getSoundState()) {
                    String s = StringDecoder.decode(new byte[]{},new byte[]{}) + ls.toString();
                    String s1 = StringDecoder.decode(new byte[]{},new byte[]{}) + peek;
                }
            }
        }
    }

    public void reportPageCreated(AdSlotKey adSlotKey) {
        if (adSlotKey.hasUnit()) {
            AdInfo2 adUnit = adSlotKey.adUnit;
            if (adUnit != null) {
                AInfoAdSourceType sourceType = adUnit.getSourceType();
                // Units are pushed only for these four source types; a unit of any other type
                // returns here without reaching the source check.
                if (sourceType == AInfoAdSourceType.REWARD_VIDEO || sourceType == AInfoAdSourceType.FULL_VIDEO || sourceType == AInfoAdSourceType.INTERACTION || sourceType == AInfoAdSourceType.SPLASH) {
                    ls.push(adSlotKey);
                    dispatchCurrent();
                }
                return;
            }
        }
        // Reached for keys without a unit, or with a unit whose adUnit is null.
        if (adSlotKey.hasSource()) {
            if (adSlotKey.source != null) {
                ls.push(adSlotKey);
                dispatchCurrent();
            }
        }
    }

    public void popAd() {
        // Guards pop, which throws NoSuchElementException on an empty LinkedList.
        if (ls.isEmpty()) {
            return;
        }
        ls.pop();
        dispatchCurrent();
    }

    public void reportExit() {
        if (ComponentManager.Companion.getInstance().getConfigProvider().isLogEnabled()) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            AdSlotKey peek = peekAd();
            if (peek != null) {
                // A key with a unit returns after this branch even when adUnit is null or the flag
                // is off, so its source is never logged.
                if (peek.hasUnit()) {
                    AdInfo2 adUnit = peek.adUnit;
                    if (adUnit != null && AppConfig.getInstance().getFlag()) {
                        AdLogger3.logWithTwoFields(adUnit.getIconUrl(),adUnit.getSourceId(),peek.label);
                    }
                    return;
                }
                if (peek.hasSource()) {
                    AdSlotKey.Source2 source = peek.source;
                    if (source != null && AppConfig.getInstance().getFlag()) {
                        AdLogger3.logWithExtra(source.sourceName,peek.label);
                    }
                }
            }
        }
    }


    public void reportPageDestroyed(AdSlotKey adSlotKey) {
        if (ls.isEmpty()) {
            return;
        }
        // the last remaining entry is never removed here
        if (ls.size() == 1) {
            return;
        }
        // Removes the first entry equal to adSlotKey; for a stack [B, A], destroying A leaves [B],
        // and a key that is not present leaves the stack unchanged.
        ls.remove(adSlotKey);
        dispatchCurrent();
    }

    public AdSlotKey peekAd() {
        if (ls.isEmpty()) {
            return null;
        }
        return ls.peek();
    }

    public static class InstanceHolder {
        private static final ReportManager2 INSTANCE = new ReportManager2();


        private InstanceHolder() {
        }

        public static ReportManager2 getInstance() {
            return INSTANCE;
        }
    }
}
