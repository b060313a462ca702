/*
 * Builds the ad loader for one request and slot. The request's source type must match a single
 * decoded value, and then the slot's ad type code picks one of seven loader classes, each built
 * from the same six arguments. Any other source type or code, or a null slot, yields null, so
 * callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器管理工厂
 */
public class AdLoaderFactory8 {


    public static AdLoader create(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem adPosition,
                                  AdListener2 adLoadListener,
                                  AdSlotState3 adPositionContainer,
                                  String loadPageId) {
        long time1 = System.currentTimeMillis();
        // A null request becomes an empty source type, so the check below needs no null test; a
        // null slot becomes -1, which no case matches.
        String sourceType = adRequest2 == null ? "" : adRequest2.getSourceType();
        int adTypeCode = adPosition == null ? -1 : adPosition.getAdType();
        AdLoader adLoader = null;
        // The cheap hash comparison runs first and equals confirms it; the ternary turns a match
        // into 0, and comparing that with 0 decides the branch.
        if ((sourceType.hashCode() == -1818601297 && sourceType.equals(StringDecoder.decode(new byte[]{},
                new byte[]{})) ? 0 : -1) == 0) {
            // Codes 1 to 7 each map to one loader; for example, code 4 builds FullScreenAdLoader2,
            // while 0 or 8 leave adLoader null.
            switch (adTypeCode) {
                case 0x00000001:
                    adLoader = new SplashAdAdapter(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);
                    break;
                case 0x00000002:
                    adLoader = new RewardVideoAdSource(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);
                    break;
                case 0x00000003:
                    adLoader = new WindInterstitialAdapter(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);
                    break;
                case 0x00000004:
                    adLoader = new FullScreenAdLoader2(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);
                    break;
                case 0x00000005:
                    adLoader = new WindInterstitialAdapter2(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);
                    break;
                case 0x00000006:
                    adLoader = new SigmobInterstitialAd(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);
                    break;
                case 0x00000007:
                    adLoader = new BannerAdLoader2(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);
                    break;
                default:
                    break;
            }
        }
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        // Prints the elapsed milliseconds with a decoded suffix only when they exceed this
        // constant; it never changes the returned loader.
        if (timeSpent > 1717729139774L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
