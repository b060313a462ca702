/*
 * Builds an ad loader for one ad request only when the request's source type matches, ignoring
 * case, a single decoded value; otherwise it returns null. The source type comes from the request,
 * or is empty when the request is null. The ad type comes from the position item, or is -1 when it
 * is null, and is only logged. A matching request goes unchanged to AdLoaderFactory8.create, whose
 * result, possibly null, is logged and returned. Elapsed milliseconds are measured around the work
 * and printed only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 默认广告加载器工厂实现。
 */
public class AdLoaderFactory6 implements AdLoaderFactory4 {

    @Override
    public AdLoader createLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionItem,
                                 AdListener2 listener, AdSlotState3 container, String entrance) {
        long start = System.currentTimeMillis();
        String adResourceType = request == null ? "" : request.getSourceType();
        int positionType = positionItem == null ? -1 : positionItem.getAdType();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + entrance + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger2.info(
                tag,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adResourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
        );
        // On a mismatch the delegate is never called and the caller gets null, the same value a
        // failed delegate build yields, so callers must treat null as no loader.
        if (!adResourceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger2.error(
                    tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adResourceType + StringDecoder.decode(new byte[]{},
                            new byte[]{})
            );
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139767L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = AdLoaderFactory8.create(context, request, positionItem, listener, container, entrance);
        if (loader != null) {
            AppLogger2.info(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getClass().getSimpleName());
        } else {
            AppLogger2.warn(
                    tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139767L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
