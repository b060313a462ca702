/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: the base of its
 * ads. No auction runs here: an ad has no price (eCPM -1, no level) unless its bidding notice set one,
 * and a notice only records the price and the winner it was told. Answers go to the main thread, as the
 * SDK's callbacks do.
 */
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding, AdData {
    /** the SDK's "no fill" code, answered for a request without a placement id */
    public static final int NO_AD = 5004;

    protected final String posId;
    protected final String token;
    private int ecpm = -1;
    private int noticePrice = -1;
    private String lossAdnId;

    protected LiteAbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** the error a load answers when its request names no placement */
    public AdError noAdError() {
        return TextUtils.isEmpty(posId) ? new AdError(NO_AD, "no placement id") : null;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpm < 0 ? "" : String.valueOf(ecpm);
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("pos_id", posId);
        if (token != null) {
            info.put("token", token);
        }
        return info;
    }

    public void sendWinNotification(int price) {
        noticePrice = price;
        ecpm = price;
    }

    /**
     * The reason is ignored and nothing is sent anywhere, whereas the SDK reports the bidding
     * result to its server.
     */
    public void sendLossNotification(int price, int reason, String adnId) {
        noticePrice = price;
        lossAdnId = adnId;
    }

    public int getNoticePrice() {
        return noticePrice;
    }

    public String getLossAdnId() {
        return lossAdnId;
    }
}
