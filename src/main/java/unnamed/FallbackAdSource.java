package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdSource extends BaseAdSource {
    public FallbackAdSource(SessionConfig sessionConfig, PositionConfigBean positionConfigBean) {
        super(sessionConfig, positionConfigBean);
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override // unnamed.BaseAdSource
    public void show(Activity activity, int showType) {
        long currentTimeMillis = System.currentTimeMillis();
        WaterfallAdChain.doShow(this, activity, showType);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139096L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // unnamed.BaseAdSource
    public boolean getTag() {
        final long progressedTimeMillis = System.currentTimeMillis();
        final AdLoader currentLoader = this.pollPoolLoader(true);
        if (currentLoader == null) {
            // No loader of our own: defer to the next source in the chain
            if (this.parentChain != null) {
                final boolean bl = this.parentChain.getTag();
                final long progressedTimeMillis2 = System.currentTimeMillis() - progressedTimeMillis;
                if (progressedTimeMillis2 > 1717729139096L) {
                    System.out.println(progressedTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bl;
            }
            final long progressedTimeMillis3 = System.currentTimeMillis() - progressedTimeMillis;
            if (progressedTimeMillis3 > 1717729139096L) {
                System.out.println(progressedTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (!currentLoader.isLoading() && !currentLoader.isLoaded() && !currentLoader.isBidding() || !currentLoader.isCached() && !LoaderEntry.isUsable(currentLoader)) {
            final long progressedTimeMillis5 = System.currentTimeMillis() - progressedTimeMillis;
            if (progressedTimeMillis5 > 1717729139096L) {
                System.out.println(progressedTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Swap the current loader for the next one of the same kind and check again
        final boolean biddingFlag = currentLoader.isBidding();
        final AdLoader nextLoader = this.pollLoader(biddingFlag);
        if (nextLoader != null) {
            AppLogger2.logInfo(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdId(), this.paused);
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachAndRecord(currentLoader);
            this.insertLoader(nextLoader);
            final boolean bl2 = this.getTag();
            final long progressedTimeMillis6 = System.currentTimeMillis() - progressedTimeMillis;
            if (progressedTimeMillis6 > 1717729139096L) {
                System.out.println(progressedTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bl2;
        }
        final long progressedTimeMillis7 = System.currentTimeMillis() - progressedTimeMillis;
        if (progressedTimeMillis7 > 1717729139096L) {
            System.out.println(progressedTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override // unnamed.BaseAdSource
    public boolean canLoad() {
        final long progressedTimeMillis = System.currentTimeMillis();
        final long progressedTimeMillis2 = System.currentTimeMillis() - progressedTimeMillis;
        if (progressedTimeMillis2 > 1717729139096L) {
            System.out.println(progressedTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
