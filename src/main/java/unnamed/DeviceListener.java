/*
 * Callback contract for changes to device info and to device volume and mute state; it is marked
 * deprecated.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;

@Deprecated
public interface DeviceListener {

    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onDeviceVolumeChanged(int volume, boolean muted);
}
