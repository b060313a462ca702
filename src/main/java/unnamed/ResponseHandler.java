package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements Callbacks2.SuccessCallback {
    public final ConfigManager configManager;

    public ResponseHandler(ConfigManager configManager) {
        this.configManager = configManager;
    }

    private void onConfigLoaded(ApiResponse2 config, String configContent) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(configContent)) {
            config.cached = true;
        }
        if (AppCore.getConfig().getUserId() != null) {
            AppCore.getConfig().getUserId().fetch(config, new ConfigCallback(this, config));
        } else {
            ConfigManager.applyRemoteConfigFor(configManager, config, null);
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    public void handleResponse(JSONObject jSONObject) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(StringDecoder.decode(new byte[]{},
                         new byte[]{}), StringDecoder.decode(new byte[]{}, 
                                                                     new byte[]{}) + jSONObject);
        ApiResponse2 parseResponse = ApiResponseParser.parse(jSONObject);
        parseResponse.statusCode = 200;
        String str = parseResponse.label;
        boolean z = parseResponse.cached;
        ConfigManager.reportEventFor(configManager,
                                     StringDecoder.decode(new byte[]{},
                                     new byte[]{}), str, z, parseResponse.priority, parseResponse.silent);
        ConfigLoader2.getInstance().loadConfig(AppCore.getApplication().getApplicationContext(),
                configContent -> onConfigLoaded(parseResponse, configContent));
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    @Override
    public void onResponse(Object obj) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) obj);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }
}
