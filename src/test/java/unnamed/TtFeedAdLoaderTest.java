/*
 * Checks that TtFeedAdLoader tells its listener the load failed when the SDK's feed request
 * answers with an empty ad list. A dynamic proxy stands in for TTAdNative and is injected by
 * overriding createAdNative.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TtFeedAdLoaderTest {

    /** The SDK answers the feed request with no ads: the listener is told the load failed. */
    @Test
    public void feedAnswerWithoutAdsReportsAFailedLoad() {
        CsjAdSourceTest.RecordingListener listener = new CsjAdSourceTest.RecordingListener();
        // Every call on the proxy takes its second argument as the FeedAdListener and answers at
        // once with no ads; it returns null.
        TTAdNative noAds = (TTAdNative) Proxy.newProxyInstance(TTAdNative.class.getClassLoader(),
                new Class<?>[]{TTAdNative.class}, (proxy, method, args) -> {
                    ((TTAdNative.FeedAdListener) args[1]).onFeedAdLoad(new ArrayList<>());
                    return null;
                });
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("948001");
        TtFeedAdLoader loader = new TtFeedAdLoader(RuntimeEnvironment.getApplication(), null, item, listener, new AdSlotState3(), "pos-1") {
            @Override
            public TTAdNative createAdNative() {
                return noAds;
            }
        };

        loader.onFinished();
        // Idling the main looper runs any work posted there before the listener's events are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The failure is recorded with an empty message, giving "[failed ]".
        assertEquals("[failed ]", listener.events.toString());
    }
}
