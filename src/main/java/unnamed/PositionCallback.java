/*
 * Receives either a loaded PositionConfigBean or a failure code with its message.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置的回调
 */
public interface PositionCallback {
    void onSuccess(PositionConfigBean bean);

    void onFailure(int code, String message);
}
