/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: what its ads
 * share. No auction runs here: an ad for an ad place is made with the stand-in's price (eCPM level
 * ECPM_LEVEL, in cents), one without a place with none (empty), and answers that price; the bidding
 * result it is told is kept as told. Answers go to the main thread, as the SDK's callbacks do.
 */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAd {
    /** the SDK's "no fill" code, answered for a request without an ad place id */
    static final int NO_AD = 3040;
    /** the price every stand-in ad for an ad place is made with */
    static final String ECPM_LEVEL = "100";

    final String adPlaceId;
    private final String ecpmLevel;
    String appSid;
    private Boolean biddingWon;
    private String biddingPrice;
    private Map<String, Object> biddingParams;

    BaseAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
        this.ecpmLevel = hasPlace() ? ECPM_LEVEL : "";
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    boolean hasPlace() {
        return adPlaceId != null && !adPlaceId.isEmpty();
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(String price, HashMap<String, Object> params) {
        biddingWon = true;
        biddingPrice = price;
        biddingParams = params;
    }

    public void biddingFail(String price, HashMap<String, Object> params) {
        biddingWon = false;
        biddingPrice = price;
        biddingParams = params;
    }

    /** the last bidding result told: true won, false lost, null none */
    public Boolean getBiddingWon() {
        return biddingWon;
    }

    public String getBiddingPrice() {
        return biddingPrice;
    }

    public Map<String, Object> getBiddingParams() {
        return biddingParams;
    }
}
