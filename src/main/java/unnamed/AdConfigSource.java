package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 广告SDK配置
 */
public interface AdConfigSource {

    void init(Context application);

    /**
     * 获取指定广告位的配置数据
     *
     * @param postionId 广告位ID
     * @return 指定的数据
     */
    @NonNull
    PositionConfigHolder getAdState(String postionId, int positionMode);

    /**
     * 加载指定广告位ID的配置数据
     *
     * @param postionId 广告位ID
     * @param useRemote 是否使用远程配置
     * @return 指定的数据
     */
    @NonNull
    PositionConfigHolder resolveAdState(String postionId, boolean useRemote);

    /**
     * 以key=value的形式保存配置值
     */
    void markShown(String key, int value);

    /**
     * 配置是否包含某个key
     */
    boolean shouldShowAd(String key);

}
