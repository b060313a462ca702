/*
 * Ad source that takes all of its behaviour from the Baidu interstitial adapter through its
 * constructor and only reports its kind as full-screen video.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAdSource extends BaiduInterstitialAdapter {

    public FullVideoAdSource(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState3 adSlotState, String sspId) {
        super(context, adRequest, positionConfigItem, adListener, adSlotState, sspId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Two clock reads bracket the assignment of the result, and the print below runs only when
        // their difference exceeds the fixed threshold; FULL_VIDEO is returned either way.
        long currentTimeMillis= System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long time= System.currentTimeMillis()-currentTimeMillis;
        if (time>1717729139381L){
            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
