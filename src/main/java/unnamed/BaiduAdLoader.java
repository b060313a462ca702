/*
 * Adds nothing to BaiduNativeAdLoader: the constructor passes all six arguments straight to it, so
 * every load and show behaviour is inherited.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 百度自渲染广告，加载与展示同 {@link BaiduNativeAdLoader}
 */
public class BaiduAdLoader extends BaiduNativeAdLoader {

    public BaiduAdLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item,
            AdListener2 listener, AdSlotState3 slotState, String positionId) {
        super(context, request, item, listener, slotState, positionId);
    }
}
