/*
 * Fallback ad loader that records the request's source type and the slot's platform. On load it
 * logs the position, builds an error message naming position, source type and platform, and passes
 * control to the next loader. It reports the ERROR source type and shows nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class ConfigurableAdLoader extends AdLoader {

    public String platform; // 平台
    public String sourceType; // 来源类型

    public AdRequest2 adSource;

    public ConfigurableAdLoader(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem adPosition,
                                AdListener2 adLoadListener,
                                AdSlotState3 adPositionContainer,
                                String loadPageId) {
        super(context, adRequest2, adPosition, adLoadListener, adPositionContainer, loadPageId);

        // A null request gives an empty source type, but the slot is dereferenced with no check,
        // so a null slot throws here.
        sourceType = adRequest2 != null ? adRequest2.getSourceType() : "";
        platform = adPosition.getAdPlatform();

        // Falling back to a new VideoAdSource keeps getAdSource from returning null unless the
        // public field is later reassigned.
        adSource = adRequest2 != null ? adRequest2 : new VideoAdSource();


    }


    @Override
    public void loadAd() {
        long time1 = System.currentTimeMillis();
        AppLogger2.info(null,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionId);
        // Concatenation turns a null source type or platform into the text "null" inside the
        // message.
        String e = StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sourceType + StringDecoder.decode(new byte[]{},
                new byte[]{}) + platform
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The message is only stored through setErrorMessage, not fired as an error event, before
        // loadNext moves on.
        setErrorMessage(e);
        loadNext();
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139116L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void showAd(Activity activity) {
        // Nothing is displayed; only the timing check runs.
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139116L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long time1 = System.currentTimeMillis();
        // ERROR marks this loader as having no real ad source behind it.
        AdSourceType ret = AdSourceType.ERROR;
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139116L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public AdRequest2 getAdSource() {
        long time1 = System.currentTimeMillis();
        // Returns the request given to the constructor, or the VideoAdSource substituted when that
        // request was null.
        AdRequest2 ret = adSource;
        long time2 = System.currentTimeMillis();
        long timeSpent = time2 - time1;
        if (timeSpent > 1717729139116L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
