/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: one native ad.
 * Its material is the placement it was requested for (title) and its place in the answer; it is no
 * download ad and has no image or app details. bindAdToView reports the exposure and a click on any
 * of the click views given.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData extends LiteAbstractAD {
    private final int index;
    private NativeADEventListener eventListener;
    private boolean destroyed;

    public NativeUnifiedADData(String posId, String token, int index) {
        super(posId, token);
        this.index = index;
    }

    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return posId + "#" + index;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public String getButtonText() {
        return null;
    }

    public boolean isAppAd() {
        return false;
    }

    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * The container and the logo parameters are not used, so no ad logo is added, whereas the SDK
     * places its logo in the container by these parameters.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null && !destroyed) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        post(() -> {
            if (eventListener != null && !destroyed) {
                eventListener.onADExposed();
            }
        });
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
