/*
 * Loads one feed ad through the factory-supplied ad config and relays its lifecycle to the base
 * controller's listener. onFinished passes buildRequest() to loadFeed, and the anonymous
 * NativeAdListener handles the result. On success it stores the FeedAd in the ad field, wraps it
 * in a FeedAdHolder kept in adHolder, and notifies the listener. On failure it logs, calls
 * beforeLoadFailed and then onLoadFailed. showAd, onResume, onPause, getConfigJson and destroy
 * each guard the stored ad against null, and the package-private static helpers read and write
 * this instance's fields for the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.meteor.core.NativeAdImpl;

import org.json.JSONObject;

/**
 * Extends BaseAdController and uses inherited state from it: context, listener, appId, positionId,
 * slotId, price and sourcePrice. It also uses the inherited hooks buildRequest, beforeLoadFailed
 * and onLoadFailed.
 */
public class FeedAdLoader extends BaseAdController {

    /**
     * The loaded feed ad; null until onAdLoaded delivers one through setAd, and every method that
     * uses it checks for null first.
     */
    private FeedAd ad;

    /**
     * Holder built around the ad and the listener on each successful load; it is private and only
     * written, through setAdHolder, never read back in this class.
     */
    private EventTracker3 adHolder;

    /**
     * Passes every argument unchanged to BaseAdController; no state of its own is set, so ad and
     * adHolder start out null.
     */
    public FeedAdLoader(

            Context context,

            AdRequest2 request1,

            PositionConfigBean.PositionConfigItem positionConfigBean,

            AdListener2 adListener,

            AdSlotState3 state,

            String containerId

    ) {


        super(context, request1,positionConfigBean,adListener,state,containerId);
    }

    @Override
    public JSONObject getConfigJson() {

        // Records a start time; the elapsed span is later compared with a fixed literal, and the
        // print runs only when the span exceeds it, so the returned value never depends on this
        // check; the same pattern repeats in every method below.
        long time=System.currentTimeMillis();

        AdCallbackData ad1;

        JSONObject rete1;

        ad1  = this.ad;

        // Returns the ad's extra info, or null while no load has succeeded; ad is read as an
        // AdCallbackData, so FeedAd must be assignable to that type.
        rete1 = ad1 != null ? ad1.getExtraInfo() : null;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return rete1;
    
    }

    /**
     * 是否加载好了
     */
    @Override
    public boolean isReady() {

        long time=System.currentTimeMillis();

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Reports ready in every case without consulting the ad field, so callers may reach showAd
        // before a load, where the null check on ad then makes the call do nothing.
        return true;
    
    }

    /**
     * 销毁
     */
    @Override
    public void destroy() {

        long time=System.currentTimeMillis();

        // Runs the base teardown first, then destroys the ad if one was loaded; the ad field
        // itself is left as is.
        super.destroy();

        FeedAd ad1 = ad;

        if (ad1 != null) {
        
            ad1.destroy();
        
        }

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    }

    /**
     * 加载信息流广告
     */
    @Override
    public void onFinished() {

        long time=System.currentTimeMillis();

        // Hands the request built by the base class to the config's loadFeed; results come back
        // through the listener below, which reaches this loader's fields only via the static
        // helpers and FeedAdLoader.this.
        AdComponentFactory.getAdConfig().loadFeed(context, buildRequest(), new NativeAdListener() {

            @Override
            public void onAdLoaded(NativeAdImpl ad) {

                long time=System.currentTimeMillis();

                // Casts the delivered NativeAdImpl to FeedAd; any other implementation would throw
                // ClassCastException here, before anything is stored.
                handleLoaded((FeedAd) ad);

                time=System.currentTimeMillis()-time;

                if(time>1717729139514L)

                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            }

            @Override
            public void onAdReady(NativeAdImpl ad) {

                long time=System.currentTimeMillis();

                // onAdReady only logs; storing the ad and notifying the listener happen in
                // onAdLoaded through handleLoaded.
                logAdLoaded((FeedAd) ad);

                time=System.currentTimeMillis()-time;

                if(time>1717729139514L)

                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            }

            @Override
            public void onFail(int code, String msg) {

                long time=System.currentTimeMillis();

                // Logs the failure with appId, positionId, slotId (read through
                // getPositionIdForReport), the error code and the message.
                AppLogger2.error(FeedAdLoader.getAppId(FeedAdLoader.this),

                        StringDecoder.decode(new byte[]{}, new byte[]{}) +FeedAdLoader.getPositionIdForLog(FeedAdLoader.this) +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +FeedAdLoader.getPositionIdForReport(FeedAdLoader.this) +

                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code +

                                StringDecoder.decode(new byte[]{}, new byte[]{})+msg);

                // beforeLoadFailed runs before onLoadFailed, so the base state is reset first; the
                // reported reason is the code and message joined by a decoded string.
                FeedAdLoader.resetState(FeedAdLoader.this);

                FeedAdLoader.reportError(FeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                time=System.currentTimeMillis()-time;

                if(time>1717729139514L)

                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            }

            public void handleLoaded(FeedAd ad) {

                long time=System.currentTimeMillis();

                AppLogger2.info(FeedAdLoader.getAppIdForLog(FeedAdLoader.this),

                        StringDecoder.decode(new byte[]{}, new byte[]{})+FeedAdLoader.getPositionId(FeedAdLoader.this) +

                        StringDecoder.decode(new byte[]{}, new byte[]{}) +FeedAdLoader.getSlotNameForLog(FeedAdLoader.this)
                );

                // Order matters: the ad is stored first so that getAd returns it when the
                // FeedAdHolder is built from the ad, the listener and this loader.
                FeedAdLoader.setAd(FeedAdLoader.this, ad);

                FeedAdLoader.setAdHolder(FeedAdLoader.this,
                        new FeedAdHolder(FeedAdLoader.getAd(FeedAdLoader.this),FeedAdLoader.getAdListener(FeedAdLoader.this),FeedAdLoader.this));

                // The listener is null-checked before onAdLoaded is called; getListenerForCheck
                // and getListener read the same field, so the check covers the call.
                if (FeedAdLoader.getListenerForCheck(FeedAdLoader.this)!=null) {

                    FeedAdLoader.getListener(FeedAdLoader.this).onAdLoaded();
                
                }

                time=System.currentTimeMillis()-time;

                if(time>1717729139514L)

                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            }

            public void logAdLoaded(FeedAd ad) {

                long time=System.currentTimeMillis();

                // Logs appId, positionId and slotId, the same fields handleLoaded logs, read
                // through the other helper copies.
                AppLogger2.info(FeedAdLoader.getAppIdForReport(FeedAdLoader.this),

                        StringDecoder.decode(new byte[]{}, new byte[]{}) +FeedAdLoader.getPositionIdForRequest(FeedAdLoader.this) +

                                StringDecoder.decode(new byte[]{}, new byte[]{}) + FeedAdLoader.getSlotName(FeedAdLoader.this)
                );

                time=System.currentTimeMillis()-time;

                if(time>1717729139514L)

                    System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            }
        
        });

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    }

    @Override
    public void showAd(Activity activityWeakReference) {

        long time=System.currentTimeMillis();

        // Showing needs both a loaded ad and a non-null activity; if either is missing the call
        // does nothing.
        if (ad != null && activityWeakReference != null) {

            // Bid prices are passed on only when the inherited price is non-null, and they are set
            // before show is called.
            if (price != null)

                ad.setBidPrices(price, sourcePrice);

            ad.show(activityWeakReference);

        }

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    }

    @Override
    public AdSourceType getAdSourceType() {

        long time=System.currentTimeMillis();

        AdSourceType rete2;

        // Always FEED, marking this loader as the feed source type.
        rete2 =AdSourceType.FEED;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return rete2;
    
    }

    /**
     * 页面可见
     */
    public void onResume() {

        long time=System.currentTimeMillis();


        // Forwards page visibility to the ad; before a successful load there is no ad and nothing
        // happens.
        if (ad != null) {
        
            ad.resume();
        
        }

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    }

    public void onPause() {

        long time=System.currentTimeMillis();


        // Mirrors onResume: pauses the ad if one is loaded, otherwise does nothing.
        if (ad != null) {
        
            ad.pause();
        
        }

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    }

    /**
     * getListener, getAdListener and getListenerForCheck all return the same listener field; the
     * anonymous listener calls them with FeedAdLoader.this.
     */
    static AdListener2 getListener(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        AdListener2 listener=feedAdLoader.listener;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return listener;
    }

    /**
     * getAppId, getAppIdForLog and getAppIdForReport each return appId unchanged.
     */
    static String getAppId(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String appId=feedAdLoader.appId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return appId;
    }

    /**
     * Returns positionId, as getPositionIdForLog and getPositionIdForRequest also do.
     */
    static String getPositionId(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String positionId=feedAdLoader.positionId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return positionId;
    }

    /**
     * Returns slotId; getSlotNameForLog and getPositionIdForReport return that same field.
     */
    static String getSlotName(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String slotName=feedAdLoader.slotId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return slotName;
    }

    /**
     * Stores the ad and returns the same reference; handleLoaded ignores the returned value.
     */
    static FeedAd setAd(FeedAdLoader feedAdLoader,FeedAd ad){

        long time=System.currentTimeMillis();

        feedAdLoader.ad=ad;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return ad;
    }

    /**
     * Delegates to the base beforeLoadFailed; onFail calls it ahead of reportError.
     */
    static void resetState(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        feedAdLoader.beforeLoadFailed();

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    static AdListener2 getAdListener(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        AdListener2 listener=feedAdLoader.listener;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return listener;
    }

    static String getPositionIdForLog(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String positionId=feedAdLoader.positionId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return positionId;
    }

    static String getAppIdForLog(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String appId=feedAdLoader.appId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return appId;
    }

    static String getAppIdForReport(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String appId=feedAdLoader.appId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return appId;
    }

    /**
     * Stores the holder and returns it; its only caller ignores the returned value.
     */
    static EventTracker3 setAdHolder(FeedAdLoader feedAdLoader,EventTracker3 adHolder){

        long time=System.currentTimeMillis();

        feedAdLoader.adHolder=adHolder;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return adHolder;
    }

    static String getPositionIdForReport(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String slotName=feedAdLoader.slotId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return slotName;
    }

    static String getSlotNameForLog(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String slotName=feedAdLoader.slotId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return slotName;
    }

    static String getPositionIdForRequest(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        String positionId=feedAdLoader.positionId;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return positionId;
    }

    static AdListener2 getListenerForCheck(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        AdListener2 listener=feedAdLoader.listener;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return listener;
    }

    /**
     * Passes the combined code-and-message reason to the base onLoadFailed.
     */
    static void reportError(FeedAdLoader feedAdLoader,String s){

        long time=System.currentTimeMillis();

        feedAdLoader.onLoadFailed(s);

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the ad field; handleLoaded calls it right after setAd, so there it returns the newly
     * stored ad.
     */
    static FeedAd getAd(FeedAdLoader feedAdLoader){

        long time=System.currentTimeMillis();

        FeedAd ad=feedAdLoader.ad;

        time=System.currentTimeMillis()-time;

        if(time>1717729139514L)

            System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));

        return ad;
    }

}
