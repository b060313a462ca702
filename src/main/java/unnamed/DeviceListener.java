package unnamed;

import com.google.android.exoplayer2.device.DeviceInfo;

@Deprecated
public interface DeviceListener {

    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onDeviceVolumeChanged(int volume, boolean muted);
}
