/*
 * Declares an AdSlotSource whose type is INTERACTION. The constructor passes every argument
 * unchanged to AdSlotSource, and doShow hands the activity to the inherited showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdSource extends AdSlotSource {

    public InteractionAdSource(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem pid,
                        AdListener2 adListener, AdSlotState3 chlIds, String pidName) {
        super(context, adRequest2, pid, adListener, chlIds, pidName);
    }

        /**
         * Shows the ad by calling the inherited showAd with the given activity. It adds no checks
         * of its own, so any guard on whether an ad is loaded must come from showAd.
         */
        public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        showAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139742L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }
}
