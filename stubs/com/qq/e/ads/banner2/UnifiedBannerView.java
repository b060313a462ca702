/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: a banner view.
 * loadAD answers onADReceive, or onNoAD without a placement id; once attached it reports its exposure;
 * a click on it reports a click.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final LiteAbstractAD data;
    private final UnifiedBannerADListener listener;
    private boolean received;
    private int refresh;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.data = new LiteAbstractAD(posId, token) {
        };
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    /**
     * The seconds are only kept and the banner is never reloaded, whereas the SDK's banner reloads
     * itself at that interval.
     */
    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void loadAD() {
        LiteAbstractAD.post(() -> {
            AdError error = data.noAdError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            received = true;
            listener.onADReceive();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (received) {
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return data.getECPM();
    }

    public String getECPMLevel() {
        return data.getECPMLevel();
    }

    public Map<String, Object> getExtraInfo() {
        return data.getExtraInfo();
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    public void sendWinNotification(int price) {
        data.sendWinNotification(price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        data.sendLossNotification(price, reason, adnId);
    }
}
