/*
 * Builds an ad loader for one slot request, but only after checking the request's source type,
 * ignoring case, against one accepted value. Accepted requests go unchanged to
 * AdLoaderFactory2.createAdLoader, and its result is returned, including null. Each outcome is
 * logged under a tag built around the layer key.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 默认的广告加载器工厂实现
 * 使用AdLoaderFactory2创建具体的广告加载器
 */
public class DefaultAdLoaderFactory implements AdLoaderFactory4 {
    
    @Override
    public AdLoader createLoader(Context context, AdRequest2 request, 
                                PositionConfigBean.PositionConfigItem position, 
                                AdListener2 listener, AdSlotState3 container, 
                                String layerKey) {
        long startTime = System.currentTimeMillis();
        // A null request gives an empty source type and a null position gives ad type -1, so the
        // logging and the check below need no null checks of their own.
        String sourceType = request != null ? request.getSourceType() : "";
        int adType = position != null ? position.getAdType() : -1;
        // The tag wraps layerKey so that log lines from different layers can be told apart.
        String callSign = StringDecoder.decode(new byte[]{}, new byte[]{}) + layerKey + StringDecoder.decode(new byte[]{}, new byte[]{});
        AppLogger2.info(callSign, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                      sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        
        // 检查广告源类型是否合法
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AppLogger2.error(callSign, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                          sourceType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729139653L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A rejected source type returns null without calling the delegate factory. Callers
            // therefore see the same null for a rejection and for a delegate that builds nothing.
            return null;
        }
        
        // 使用AdLoaderFactory2创建加载器
        AdLoader loader = AdLoaderFactory2.createAdLoader(context, request, position, listener, container, layerKey);
        
        if (loader != null) {
            AppLogger2.info(callSign, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                          loader.getClass().getSimpleName());
        } else {
            AppLogger2.warn(callSign, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + 
                         StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729139653L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
}
