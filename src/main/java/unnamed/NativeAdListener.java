package unnamed;

import com.talratra.guang.meteor.core.NativeAdImpl;

/** Load result of the own source's feed ad (AdServiceImpl.loadFeed). */
public interface NativeAdListener extends AdLoadCallback<NativeAdImpl> {
}
