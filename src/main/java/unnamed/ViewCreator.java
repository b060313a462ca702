package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface ViewCreator {

    /**
     * 创建广告视图
     *
     * @param layoutId   广告样式
     * @param context    上下文
     * @param root       父视图
     * @param adCallback 数据
     * @return AdView 广告视图
     */
    AdView2 createView(int layoutId, Context context, ViewGroup root, NativeAdData<?> adCallback);
}
