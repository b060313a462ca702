/*
 * MeteorAd subclass whose only behaviour is naming FullVideoActivity as the activity that displays
 * its ad.
 */
package unnamed;

import com.talratra.guang.meteor.page.FullVideoActivity;

/** The own source's full-screen ad for AdServiceImpl.loadNative: shown on the meteor ad page. */
public class RewardAdLoader extends MeteorAd<RewardAdLoader> {

    @Override
    public Class<?> getAdActivityClass() {
        return FullVideoActivity.class;
    }
}
