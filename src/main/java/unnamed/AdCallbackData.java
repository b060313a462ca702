/*
 * Contract for a loaded ad that reports its eCPM and extra JSON, takes bid prices and a listener,
 * and shows itself in an Activity.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public interface AdCallbackData<T extends ModuleHandle> {
    double getEcpm();

    JSONObject getExtraInfo();

    void setBidPrices(double firstPrice, double secondPrice);

    void setListener(T listener);

    void show(Activity activity);
}
