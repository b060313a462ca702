/*
 * An ad source that has no load path of its own, since canLoad returns false in every case.
 * Display is handed to WaterfallAdChain.doShow. getTag checks the loader taken from the pool. When
 * the pool yields none, it falls back to parentChain. Otherwise it may swap that loader for one of
 * the same bidding kind and check again.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdSource extends BaseAdSource {
    public FallbackAdSource(SessionConfig sessionConfig, PositionConfigBean positionConfigBean) {
        super(sessionConfig, positionConfigBean);
        // The log tag is built from this source's key, the session label and the load mode, so log
        // lines can be traced to this source and session.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override // unnamed.BaseAdSource
    public void show(Activity activity, int showType) {
        long startTime = System.currentTimeMillis();
        // The whole display flow lives in WaterfallAdChain; this method only wraps it with
        // elapsed-time measurement.
        WaterfallAdChain.doShow(this, activity, showType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdSource
    public boolean getTag() {
        final long startTime = System.currentTimeMillis();
        // The loader is only polled here, not loaded, so a null result simply means the pool had
        // nothing to offer.
        final AdLoader currentLoader = this.pollPoolLoader(true);
        if (currentLoader == null) {
            // No loader of our own: defer to the next source in the chain
            if (this.parentChain != null) {
                final boolean parentResult = this.parentChain.getTag();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139096L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentResult;
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Because && binds tighter than ||, this is true when the loader is idle (not loading,
        // loaded or bidding), or when it is neither cached nor usable according to LoaderEntry.
        if (!currentLoader.isLoading() && !currentLoader.isLoaded() && !currentLoader.isBidding() || !currentLoader.isCached() && !LoaderEntry.isUsable(currentLoader)) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Swap the current loader for the next one of the same kind and check again
        final boolean biddingFlag = currentLoader.isBidding();
        // Passing the current loader's bidding flag means the replacement is drawn from the same
        // kind of loader.
        final AdLoader nextLoader = this.pollLoader(biddingFlag);
        if (nextLoader != null) {
            AppLogger2.logInfo(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdId(), this.paused);
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachAndRecord(currentLoader);
            this.insertLoader(nextLoader);
            final boolean retryResult = this.getTag();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryResult;
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The current loader is not idle and is still cached or usable, but no replacement was
        // found, so the result is false.
        return false;
    }

    @Override // unnamed.BaseAdSource
    public boolean canLoad() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
