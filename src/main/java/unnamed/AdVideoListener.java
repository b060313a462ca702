/*
 * Event listener for rewarded video ads, adding a reward-granted callback.
 */
package unnamed;

import android.os.Bundle;

/**
 * 自有激励视频广告的事件：另有发放奖励的回调
 */
public interface AdVideoListener extends AdEventListener3 {
    void onVideoReward(boolean success, Bundle extras);
}
