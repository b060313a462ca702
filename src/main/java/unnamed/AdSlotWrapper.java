/*
 * Represents one ad slot as a loader built from session and slot settings. show hands display to
 * WaterfallAdChain, and getTag checks the pooled loader, swapping in fresh loaders or deferring to
 * the parent chain to decide whether an ad is ready. show, canLoad and getTag each time their own
 * body and print the duration only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 单个广告位 loader 类
 */
public class AdSlotWrapper extends AbstractAdLoader {

    /**
     * 构造函数
     *
     * @param slotConfig    当前广告位配置
     */
    public AdSlotWrapper(SessionConfig sessionConfig,
                         PositionConfigBean slotConfig) {
        super(sessionConfig, slotConfig);
        // Built once from loadMode, the session label and sourceKey; getTag prefixes its
        // replacement log line with it.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionConfig.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void show(Activity activity, int dismissTime) {
        long start = System.currentTimeMillis();
        // The wrapper itself and the dismiss time are passed on; the clock reads around the call
        // only feed the console print.
        WaterfallAdChain.doShow(this, activity, dismissTime);
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717729139095L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        // Nothing changes this flag, so canLoad always returns false.
        boolean isExpired = false;
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717729139095L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isExpired;
    }

    @Override
    public boolean getTag() {
        long start = System.currentTimeMillis();

        AdLoader oldLoader = pollPoolLoader(true);
        if (oldLoader != null) {
            // A pooled loader is swapped out only when it is loading, failed or cached and also
            // prepared or usable per LoaderEntry; every other state returns true as ready.
            if ((oldLoader.isLoading() || oldLoader.hasError() || oldLoader.isCached())
                    && (oldLoader.isPrepared() || LoaderEntry.isUsable(oldLoader))) {
                // The replacement is polled with the old loader's cached flag; with none available
                // the pool is left untouched and false is returned.
                AdLoader newLoader = pollLoader(oldLoader.isCached());
                if (newLoader != null) {
                    AppLogger2.logInfo(logPrefix,
                            this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getLoaderId(),
                            AdSlotWrapper.this.paused);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Removing the old loader before inserting the new one lets the recursive
                    // getTag examine the new loader, repeating while each replacement meets the
                    // same condition and another can be polled.
                    detachAndRecord(oldLoader);
                    insertLoader(newLoader);
                    boolean adReady = getTag();
                    long elapsedTime = System.currentTimeMillis() - start;
                    if (elapsedTime > 1717729139095L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adReady;
                } else {
                    long elapsedTime = System.currentTimeMillis() - start;
                    if (elapsedTime > 1717729139095L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            } else {
                long elapsedTime = System.currentTimeMillis() - start;
                if (elapsedTime > 1717729139095L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // Reached only when the pool yields nothing; readiness then comes from the parent chain,
        // or is false without one.
        AdStrategy parent = parentChain;
        if (parent != null) {
            boolean adReady = parent.getTag();
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1717729139095L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adReady;
        }
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1717729139095L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
