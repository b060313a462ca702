/*
 * Supplies location data from the user info held by UserApi: the city name comes from there, while
 * province and city codes are fixed at -1 and location checks always fail.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class UserLocationProvider extends AbstractSdkBase implements DeviceInfoProvider {
    @Override
    public void initApplication(Application application) {
        super.initApplication(application);
    }

    @Override
    public int getProvinceCode(Context context) {
        return -1;
    }

    @Override
    public String getCity() {
        UserInfo userInfo = ServiceLocator.get(UserApi.class).getUserInfo();
        if (userInfo != null) {
            return userInfo.getCurrentCity();
        }
        return null;
    }

    @Override
    public int getCityCode(Context context) {
        return -1;
    }

    @Override
    public void checkLocation(Context context, ResultCallback3<Boolean> callback) {
        if (callback != null) {
            // Reports failure with a message from StringDecoder; success is never reported.
            callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
