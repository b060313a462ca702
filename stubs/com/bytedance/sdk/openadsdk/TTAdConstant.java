/*
 * Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: constants.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    /**
     * Only one scene here; the real enum lists many.
     */
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
