/*
 * Ad source for one position config that caches only ready loaders and always reports that it can
 * load. dispatchLoader stores each loader under poolKey. When an observable exists, dispatchLoader
 * first detaches the loader and, after storing it, inserts it again; the base dispatch then runs
 * in both cases. show does nothing, and replaceLoader and getTag only return false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PositionAd extends BaseAdSource {

    public PositionAd(SessionConfig sessionConfig, PositionConfigBean positionConfigBean) {
        super(sessionConfig, positionConfigBean);
        // logTag is built once from sourceKey, the session label and loadMode, so these must
        // already be set when the base constructor returns.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void show(Activity activity, int posId) { long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139096L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    //分发加载中列表
    @Override
    public void dispatchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        // With no observable, the loader only goes into the pool. Otherwise it is detached with
        // the false flag, stored, and then inserted.
        if(observable == null) {
            putLoader(poolKey,loader);
        }else {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(loader, false);
            putLoader(poolKey, loader);
            insertLoader(loader);
        }
        super.dispatchLoader(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139096L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean replaceLoader(AdLoader loader) { long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139096L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always declines replacement.
        return false;
    }

    @Override
    public boolean getTag() { long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139096L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }


    @Override
    public void addLoader(AdLoader loader) { long startTime = System.currentTimeMillis();
        // Loaders that are not ready are logged and dropped before the base class sees them.
        if(!loader.isReady()) {
            AppLogger2.info(logPrefix, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717729139096L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } // 不缓存没有准备好的广告
        super.addLoader(loader);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139096L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean canLoad() { long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139096L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Always true, so this source never blocks a load.
        return true;
    }
}
