package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 广告事件委托包装类
 */
public class AdEventDelegate implements AdEventListener {
    @NonNull
    private final LoadListener2 delegate;

    /**
     * 构造函数，使用默认广告事件监听器
     */
    public AdEventDelegate() {
        this.delegate = RequestConfig.builder().build();
    }

    /**
     * 构造函数，使用指定广告事件监听器
     * @param originalListener 原始广告事件监听器
     */
    public AdEventDelegate(@NonNull LoadListener2 originalListener) {
        this.delegate = AdReporterFactory.create(originalListener);
    }

    /**
     * 判断是否启用广告事件监听
     * @param eventType 事件类型
     * @param adSource 广告来源
     * @return 始终返回true
     */
    @Override
    public boolean isEnabled(int eventType, @Nullable String adSource) {
        return true;
    }

    /**
     * 上报广告事件
     * @param eventType 事件类型
     * @param adSource 广告来源
     * @param eventData 事件数据
     */
    @Override
    public void report(int eventType, @Nullable String adSource, @NonNull String eventData) {
        delegate.onError(eventType, adSource, eventData);
    }
}
