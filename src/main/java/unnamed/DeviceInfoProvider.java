package unnamed;

import android.content.Context;

/**
 * 用户位置信息（ServiceLocator 中登记为 UserLocationProvider）
 */
public interface DeviceInfoProvider extends AppContextProvider {
    int getProvinceCode(Context context);

    String getCity();

    int getCityCode(Context context);

    void checkLocation(Context context, BidCallback<Boolean> callback);
}
