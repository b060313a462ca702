package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {

    @Deprecated
    public static final int LEGACY_STATE_DEFAULT = 0;
    public static final int STATE_DEFAULT = 0;

    public static JSONObject addDeviceInfo(JSONObject jSONObject, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject wrapObject = wrapObject(jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapObject;
    }


    public static JSONObject wrapArray(JSONArray jSONArray) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
        } catch (Exception e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }



    public static String getStateString() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String encodeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText;
        } else if (buildFlavor.getFlavor() == 2) {
            String encodeText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717729139831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText2;
        } else if (buildFlavor.getFlavor() == 3) {
            String encodeText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1717729139831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText3;
        } else {
            String encodeText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717729139831L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText4;
        }
    }

    @Nullable
    public static JSONObject optNestedObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject optJSONObject = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return optJSONObject;
    }

    public static JSONObject wrapObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            jSONObject = jSONObject2;
        } catch (Exception e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    public static String getStateLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String encodeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText;
        } else if (buildFlavor.getFlavor() == 2) {
            String encodeText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717729139831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText2;
        } else if (buildFlavor.getFlavor() == 3) {
            String encodeText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1717729139831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText3;
        } else {
            String encodeText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717729139831L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText4;
        }
    }

    public static String getStateCode() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String encodeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText;
        } else if (buildFlavor.getFlavor() == 2) {
            String encodeText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717729139831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText2;
        } else if (buildFlavor.getFlavor() == 3) {
            String encodeText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1717729139831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText3;
        } else {
            String encodeText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717729139831L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText4;
        }
    }

    public static String getStateName() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String encodeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText;
        } else if (buildFlavor.getFlavor() == 2) {
            String encodeText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717729139831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText2;
        } else if (buildFlavor.getFlavor() == 3) {
            String encodeText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1717729139831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText3;
        } else {
            String encodeText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717729139831L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText4;
        }
    }

    private static BuildFlavor getConfigService() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = ServiceLocator.get(BuildFlavor.class);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildFlavor;
    }

    public static String getAppKey(Context context) {
        return getConfigService().getAppKey();
    }

    public static String getChannel(Context context) {
        String customId;
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = ServiceLocator.get(BuildFlavor.class);
        String channelName = buildFlavor.getChannelName();
        if (TextUtils.isEmpty(channelName)) {
            customId = DeviceInfo5.getCustomId(context);
        } else {
            customId = channelName;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return customId;
    }

    public static String getStateValue() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String encodeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText;
        } else if (buildFlavor.getFlavor() == 2) {
            String encodeText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717729139831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText2;
        } else if (buildFlavor.getFlavor() == 3) {
            String encodeText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1717729139831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText3;
        } else {
            String encodeText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717729139831L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText4;
        }
    }

    public static String getStateSuffix() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String encodeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText;
        } else if (buildFlavor.getFlavor() == 2) {
            String encodeText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717729139831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText2;
        } else if (buildFlavor.getFlavor() == 3) {
            String encodeText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1717729139831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText3;
        } else {
            String encodeText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717729139831L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText4;
        }
    }

    public static String getStateKey() {
        long currentTimeMillis = System.currentTimeMillis();
        BuildFlavor buildFlavor = getConfigService();
        if (buildFlavor.getFlavor() == STATE_DEFAULT) {
            String encodeText = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717729139831L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText;
        } else if (buildFlavor.getFlavor() == 2) {
            String encodeText2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717729139831L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText2;
        } else if (buildFlavor.getFlavor() == 3) {
            String encodeText3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1717729139831L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText3;
        } else {
            String encodeText4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717729139831L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeText4;
        }
    }

    /**
     * Joins the three parts, appends a separator depending on whether a marker
     * is already present, then a suffix and the current timestamp.
     */
    public static String buildSignature(String str,
                                           String str2,
                                           String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(System.currentTimeMillis());
        String sb2 = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    public static JSONObject buildDeviceInfo(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String encodeText;
        JSONObject jSONObject = new JSONObject();
        BuildFlavor buildFlavor = ServiceLocator.get(BuildFlavor.class);
        UserApi userApi = ServiceLocator.get(UserApi.class);
        if (context != null) {
            try {
                if (buildFlavor.isTestFlavor()) {
                    encodeText = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    encodeText = buildFlavor.getChannelName();
                    if (TextUtils.isEmpty(encodeText)) {
                        encodeText = DeviceInfo5.getCustomId(context);
                    }
                }
                try {
                    String encodeText2 = TextUtils.isEmpty(encodeText) ? "" : TextCodec.encodeText(encodeText);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeText2);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(encodeText) ? "" : Convert.convertText(encodeText));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String imei = DeviceInfo5.getImei(context);
                    String encodeText3 = TextUtils.isEmpty(imei) ? "" : TextCodec.encodeText(imei);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeText3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getBuildType());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getPlatform());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getRegion());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getStoreName());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getSDKVersionCode());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getBuildNumber());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getDeviceTag());
                try {
                    String extraParam = buildFlavor.getExtraParam();
                    if (!TextUtils.isEmpty(extraParam)) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextCodec.encodeText(extraParam));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String urlParam = buildFlavor.getUrlParam();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(urlParam) ? "" : URLEncoder.encode(urlParam, StringDecoder.decode(new byte[]{}, new byte[]{})));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                if (!TextUtils.isEmpty(buildFlavor.getUserSegment())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getUserSegment());
                }
                if (userApi != null) {
                    UserInfo userInfo = userApi.getUserInfo();
                    if (userInfo != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildFlavor.getDebugFlag());
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139831L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

}
