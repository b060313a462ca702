/*
 * Supplies the user's province and city codes and city name, and checks the location, giving the
 * answer to a callback.
 */
package unnamed;

import android.content.Context;

/**
 * Where the user is: province and city codes, city name, and a location check.
 */
public interface DeviceInfoProvider extends AppContextProvider {
    int getProvinceCode(Context context);

    String getCity();

    int getCityCode(Context context);

    void checkLocation(Context context, ResultCallback3<Boolean> callback);
}
