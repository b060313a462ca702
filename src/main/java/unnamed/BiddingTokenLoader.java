/*
 * A loader whose own methods never display anything: onFinished reports a load failure through
 * onLoadFailed and then calls loadNext, showAd only measures its own running time, and
 * getRequestToken asks the TTAdSdk ad manager for a bidding token tied to this loader's ad id.
 * Every method records a start time, computes the elapsed milliseconds at the end, and prints them
 * only when they exceed the same fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BiddingTokenLoader extends BaseAdLoader {

    public BiddingTokenLoader(Context context , AdRequest2 adRequest , PositionConfigBean . PositionConfigItem positionConfigItem , AdListener2 adListener , AdSlotState3 adSlotState2 , String positionId ) {
        super(context, adRequest, positionConfigItem, adListener, adSlotState2, positionId);
    }

    @Override
    public void onFinished() {
        long lStartTime = System.currentTimeMillis();

        // The failure is reported before loadNext is called, so listeners see this loader fail
        // before the next one starts.
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();

        long lConsume = System.currentTimeMillis() - lStartTime;
        if(lConsume > 1717729139595L){

            System.out.println(lConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity ) {
        long lStartTime = System.currentTimeMillis();


        long lConsume = System.currentTimeMillis() - lStartTime;
        if(lConsume > 1717729139595L){

            System.out.println(lConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestToken() {
        long lStartTime = System.currentTimeMillis();
        // The token comes back directly from the SDK call on the calling thread, so its time is
        // counted in the elapsed-time check below.
        String token = TTAdSdk.getAdManager().getBiddingToken(getAdId(), true, 2);

        long lConsume = System.currentTimeMillis() - lStartTime;
        if(lConsume > 1717729139595L){

            System.out.println(lConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }


}
