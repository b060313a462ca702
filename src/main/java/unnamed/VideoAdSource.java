/*
 * AdRequest2 subtype with no setup work: init does nothing, isReady always returns true, and no
 * slot counts as a video ad or as cacheable.
 */
package unnamed;

import android.content.Context;

public class VideoAdSource extends AdRequest2 {
    @Override
    public String getSourceType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void init(Context context, AdConfig slotInfo) {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isVideoAd(int slotId) {
        return false;
    }

    @Override
    public boolean canCache(int slotId) {
        return false;
    }
}
