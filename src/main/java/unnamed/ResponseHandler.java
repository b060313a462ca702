/*
 * Volley response listener that turns a JSON reply into an ApiResponse2 and reports an event
 * through ConfigManager. It then asks BlackBoxManager for content before applying the config. When
 * AppCore's config supplies a result interceptor, the response goes through it with a
 * ConfigCallback, which applies it later via DeferredUpdateTask. Otherwise it is applied at once
 * with a null result flag.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class ResponseHandler implements Response.Listener {
    public final ConfigManager configManager;

    public ResponseHandler(ConfigManager configManager) {
        this.configManager = configManager;
    }

    private void onConfigLoaded(ApiResponse2 config, String configContent) {
        long startTime = System.currentTimeMillis();
        // Non-empty content marks the response clickable. Null or empty content leaves the parsed
        // value as it was.
        if (!TextUtils.isEmpty(configContent)) {
            config.clickable = true;
        }
        // With an interceptor, applying the config is deferred until the interceptor calls
        // ConfigCallback.onResult.
        if (AppCore.getConfig().getResultInterceptor() != null) {
            AppCore.getConfig().getResultInterceptor().intercept(config, new ConfigCallback(this, config));
        } else {
            ConfigManager.applyRemoteConfigFor(configManager, config, null);
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(StringDecoder.decode(new byte[]{},
                         new byte[]{}), StringDecoder.decode(new byte[]{}, 
                                                                     new byte[]{}) + response);
        ApiResponse2 parseResponse = ConfigJsonParser.parseSettings(response);
        // The status is set to 200 for every reply that reaches this listener, because Volley
        // delivers only successful responses here.
        parseResponse.statusCode = 200;
        String placementId = parseResponse.placementId;
        boolean clickable = parseResponse.clickable;
        // The event is reported with the values as parsed, before onConfigLoaded can set clickable
        // to true.
        ConfigManager.reportEventFor(configManager,
                                     StringDecoder.decode(new byte[]{},
                                     new byte[]{}), placementId, clickable, parseResponse.maxWidth, parseResponse.cacheEnabled);
        // The config is applied only once BlackBoxManager calls back. The lambda captures
        // parseResponse, so that variable must stay effectively final.
        BlackBoxManager.requestBlackBox(configContent -> onConfigLoaded(parseResponse, configContent));
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    @Override
    public void onResponse(Object obj) {
        long startTime = System.currentTimeMillis();
        // The cast expects a JSON object reply; any other payload type throws ClassCastException.
        handleResponse((JSONObject) obj);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
