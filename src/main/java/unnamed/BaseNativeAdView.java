/*
 * Adds close handling to a native banner view. When ad data is set, the close view is made
 * visible, and clicking it detaches the banner container (and its parent too when that parent's
 * class name matches one of the listed containers). It then reports the close to the ad's callback
 * and the click to Sensors Data tracking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseNativeAdView extends BaseNativeBannerView {
    public BaseNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Runs from the close view's click listener; removal failures are swallowed so that the close
     * callback and click tracking still run.
     */
    @SensorsDataInstrumented
    private void onAdClicked(NativeAdData data, View view) {
        long startTime = System.currentTimeMillis();
        ViewGroup adParent = (ViewGroup) this.bannerContainer.getParent();
        if (adParent != null) {
            try {
                String parentName = adParent.getClass().getName();
                // Only known wrapper containers are detached together with the banner
                if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(parentName)
                        || StringDecoder.decode(new byte[]{},new byte[]{}).equals(parentName)
                        || StringDecoder.decode(new byte[]{},new byte[]{}).equals(parentName)
                        || StringDecoder.decode(new byte[]{},new byte[]{}).equals(parentName)) {
                    ViewRemover.removeFromParent(adParent);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            ViewRemover.removeFromParent(this.bannerContainer);
        } catch (Exception ignored) {
        }
        // The callback may be absent; then only the view removal and the tracking happen.
        AdListener2 listener = data.getAdCallback();
        if (listener != null) {
            listener.onAdClosed();
        }
        // Reports the click to Sensors Data auto-tracking, matching the @SensorsDataInstrumented
        // marker on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139268L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> adItem) {
        long startTime = System.currentTimeMillis();
        // The base class binds the ad first; the close view is then shown and wired to this item.
        super.setNativeDate(adItem);
        View layoutView = this.getCloseView();
        // With no ad data or no close view, no listener is attached and the close view's
        // visibility is left unchanged.
        if (adItem != null && layoutView != null) {
            layoutView.setVisibility(View.VISIBLE);
            layoutView.setOnClickListener(v -> onAdClicked(adItem, v));
        }
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139268L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
