/*
 * Resolves the adapter and loader factory that an ad platform registered in its source config.
 * find builds a fresh adapter from the config's implClass on every call. createAdLoader finds the
 * platform through the adapter's source type and caches one factory instance per serviceClass in a
 * concurrent map. A missing config or class, or a class of the wrong type, ends in null and never
 * in an exception.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各广告平台登记的适配器与加载器工厂（{@link SourceConfig} 的 implClass / serviceClass）
 */
public class AdapterRegistry {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Map<Class<?>, AdLoaderFactory4> FACTORIES = new ConcurrentHashMap<>();

    private AdapterRegistry() {
    }

    /**
     * Needs a no-argument constructor that reflection can call; any reflective failure is logged
     * and becomes null.
     */
    private static Object newInstance(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            AppLogger2.warn(TAG, cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
            return null;
        }
    }

    /** 平台名对应的适配器，未登记时为 null */
    public static AdRequest2 find(String name) {
        SourceConfig config = AdSourceManager.getConfig(name);
        Object adapter = config != null ? newInstance(config.implClass) : null;
        // Also null when the class is built but does not implement AdRequest2.
        return adapter instanceof AdRequest2 ? (AdRequest2) adapter : null;
    }

    /** 用适配器所属平台登记的工厂创建加载器 */
    public static AdLoader createAdLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item,
                                          AdListener2 listener, AdSlotState3 slotState, String positionId) {
        if (request == null) {
            return null;
        }
        SourceConfig config = AdSourceManager.getConfig(request.getSourceType());
        if (config == null || config.serviceClass == null) {
            return null;
        }
        AdLoaderFactory4 factory = FACTORIES.get(config.serviceClass);
        if (factory == null) {
            Object created = newInstance(config.serviceClass);
            if (!(created instanceof AdLoaderFactory4)) {
                return null;
            }
            factory = (AdLoaderFactory4) created;
            // Cached only after the type check passes, so a class that is not an AdLoaderFactory4
            // is built and rejected again on every call.
            FACTORIES.put(config.serviceClass, factory);
        }
        return factory.createLoader(context, request, item, listener, slotState, positionId);
    }
}
