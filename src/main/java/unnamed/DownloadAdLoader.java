/*
 * A GdtNativeAdAdapter under its own name that adds nothing; every constructor argument goes
 * straight to the superclass.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广点通自渲染广告（可为应用下载广告），加载与展示同 {@link GdtNativeAdAdapter}
 */
public class DownloadAdLoader extends GdtNativeAdAdapter {

    public DownloadAdLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item,
                            AdListener2 listener, AdSlotState3 slotState, String positionId) {
        super(context, request, item, listener, slotState, positionId);
    }
}
