/*
 * Reuses the feed loader's constructor and display logic, passing every argument straight to the
 * superclass. It wraps showAd in wall-clock timing and prints the elapsed time only when a fixed
 * limit is passed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class InterstitialAdLoader extends TtFeedAdLoader {
    public InterstitialAdLoader(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState3 dynamicConfig, String callbackId) {
        super(context, adRequest2, positionConfigItem, adListener, dynamicConfig, callbackId);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The timing covers only this synchronous call; any asynchronous work it starts is not
        // counted.
        super.showAd(activity);
        // 统计方法执行时长
        long executionTime = System.currentTimeMillis() - startTime;
        // Output happens only when the elapsed milliseconds exceed the fixed threshold; otherwise
        // the timing has no visible effect.
        if (executionTime > 1717729139596L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
