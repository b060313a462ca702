/*
 * Declares how a caller gets an AdLoader for one ad slot, given the request, the slot's position
 * config, a listener, slot state and a page id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 创建广告加载器的工厂
 */
public interface AdLoaderFactory4 {
    AdLoader createLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionConfig,
                                   AdListener2 adListener, AdSlotState3 state, String pagerId);
}
