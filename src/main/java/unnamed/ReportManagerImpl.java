/*
 * Builds ad-event reports as JSON and passes them to RemoteSender, with one separate call that
 * goes through ReportClient instead. Each public report method fixes a numeric type. buildReport
 * then assembles the position, event, action, result code, caller properties, template properties
 * with the user's current city, and optional province and city codes. prepareAndSend maps the type
 * to a server URL, flattens a nested property object and sends. One shared instance holds the
 * application context used by both paths.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportManagerImpl {

    /**
     * Volatile so the double-checked lazy init in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile ReportManagerImpl instance = null;
    
    private ReportClient reporter;
    private Context appContext;

    /**
     * The first call's context fixes the instance, and later calls ignore their context argument.
     * The context must be non-null on that first call.
     */
    public static ReportManagerImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManagerImpl.class) {
                if (instance == null) {
                    instance = new ReportManagerImpl(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only the application context is kept, so the singleton does not hold on to an Activity
     * passed in.
     */
    private ReportManagerImpl(Context context) {
        this.appContext = context.getApplicationContext();
        reporter = new ReportClient(context.getApplicationContext());
    }

    /**
     * Types 0, 1, 3, 4, 5 and 6 each select a URL. Any other type, such as 2 from reportFail,
     * leaves the URL empty, and the report is dropped here without being sent.
     */
    private void prepareAndSend(@NonNull JSONObject object, int type) {
        String serverUrl = "";
        switch (type) {
            case 0:
                serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (TextUtils.isEmpty(serverUrl)) return;
        // Flatten the nested common properties into the top-level object
        JSONObject commonProps = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The nested entry is removed before its keys are copied, so a nested key with the same
        // name as a top-level key overwrites the top-level value.
        if (commonProps != null) {
            object.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                for (Iterator<String> iterator = commonProps.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    object.put(key, commonProps.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        RemoteSender.getInstance().send(appContext, serverUrl, object);
    }

    /**
     * Caller properties are copied after the fixed fields, so a property key equal to a fixed
     * field name replaces that field. A caller's templateProps map is changed in place, because
     * the city entry is added to it.
     */
    private void buildReport(String positionId, String eventId, String actionId, int resCode, int type, TextWrapper adInfo, Map<String, Object> properties, Map<String, Object> templateProps) {
        JSONObject json = new JSONObject();
        int posId = -1;
        try{
            posId = Integer.parseInt(positionId);
        }catch (Exception e){
            // non-numeric position id is reported as -1
        }
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionId);
            // Result codes of zero or below are sent as an empty string. For example, 404 becomes
            // "404" and 0 becomes "".
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resCode > 0 ? String.valueOf(resCode) : "");
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(eventId, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (properties != null) {
                for (Map.Entry<String, Object> entry : properties.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            if (templateProps == null) {
                templateProps = new HashMap<>();
            }
            // When there is no user info the city stays null, and that null is still put into the
            // template map.
            UserInfo userInfo = ServiceLocator.get(UserApi.class).getUserInfo();
            String city  = null;
            if(userInfo != null){
                city = userInfo.getCurrentCity();
            }
            templateProps.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            JSONObject tpl = new JSONObject(templateProps);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tpl);
            DeviceInfoProvider deviceInfoProvider = ServiceLocator.get(DeviceInfoProvider.class);
            int slotIndex = deviceInfoProvider.getProvinceCode(appContext);
            // Province and city codes are added only when positive, so a zero or negative code
            // leaves that field out.
            if(slotIndex > 0){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotIndex);
            }
            int cellId = deviceInfoProvider.getCityCode(appContext);
            if (cellId > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cellId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prepareAndSend(json, type);
    }

    /**
     * Works like buildReport with no template properties, so the template object ends up holding
     * only the city.
     */
    private void enqueueReport(String positionId, String eventId, String actionId, int resCode, int type, TextWrapper adInfo, Map<String, Object> properties) {
        buildReport(positionId, eventId, actionId, resCode, type, adInfo, properties, null);
    }

    public void reportEvent(TextWrapper adInfo, String eventId, String actionId, int resCode, Map<String, Object> properties) {
        enqueueReport(adInfo.getText(), eventId, actionId, resCode, 0, adInfo, properties);
    }

    public void reportError(String positionId, String actionId, int resCode, Map<String, Object> properties) {
        // Errors always use a fixed event id and type 5, whatever the caller passes.
        enqueueReport(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}), actionId, resCode, 5, null, properties);
    }

    public void reportShow(TextWrapper adInfo, String eventId, String actionId, int resCode, Map<String, Object> properties, Map<String, Object> templateProps) {
        buildReport(adInfo.getText(), eventId, actionId, resCode, 0, adInfo, properties, templateProps);
    }

    public void reportClick(TextWrapper adInfo, String eventId, String actionId, int resCode, Map<String, Object> properties, Map<String, Object> templateProps) {
        buildReport(adInfo.getText(), eventId, actionId, resCode, 1, adInfo, properties, templateProps);
    }

    public void reportRequest(String positionId, String eventId, String actionId, int resCode, Map<String, Object> properties) {
        enqueueReport(positionId, eventId, actionId, resCode, 4, null, properties);
    }

    public void reportLoad(TextWrapper adInfo, String eventId, String actionId, int resCode, Map<String, Object> properties) {
        // Load reports share type 1 with click reports, so both go to the same URL.
        enqueueReport(adInfo.getText(), eventId, actionId, resCode, 1, adInfo, properties);
    }

    public void reportFail(String positionId, String eventId, String actionId, int resCode, Map<String, Object> properties) {
        // Type 2 has no URL in prepareAndSend, so this call builds the JSON but nothing is sent.
        enqueueReport(positionId, eventId, actionId, resCode, 2, null, properties);
    }

    public void reportFinish(TextWrapper adInfo, String eventId, String actionId, int resCode, Map<String, Object> properties, Map<String, Object> templateProps) {
        buildReport(adInfo.getText(), eventId, actionId, resCode, 6, adInfo, properties, templateProps);
    }


    /**
     * Skips the JSON path and goes through ReportClient. The outcome is only logged: a debug line
     * on success and the error message on failure.
     */
    public void reportWithCallbacks(int ruleId, String plId, String countryCode, String eventId, String adId) {
        reporter.sendReportWithArgs(ruleId, plId, countryCode, eventId, adId, response -> {
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, error -> {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        });
    }

    public void reportStart(String positionId, String eventId, String actionId, int resCode, Map<String, Object> properties) {
        enqueueReport(positionId, eventId, actionId, resCode, 3, null, properties);
    }
}
