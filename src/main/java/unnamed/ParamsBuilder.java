/*
 * Builds a JSON object holding the current Clock time under "time"; if that put fails, the error
 * is logged and the empty object is returned.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地数据上报的参数
 */
public class ParamsBuilder {
    public JSONObject build() {
        JSONObject params = new JSONObject();
        try {
            params.put("time", Clock.currentTime());
        } catch (JSONException e) {
            AppLogger2.logException(null, e);
        }
        return params;
    }
}
