/*
 * Static helpers that take a DeviceListener with ExoPlayer device info, or a volume and a mute
 * flag; both bodies are empty, so calls change nothing.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;

/**
 * 设备信息处理类
 */
public final class DeviceInfoUtils2 {

    public static void setDeviceInfo(DeviceListener listener, DeviceInfo deviceInfo) {
    }

    public static void setVolumeMuted(DeviceListener listener, int volume, boolean muted) {
    }
}
