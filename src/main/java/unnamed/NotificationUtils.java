/*
 * Reports whether the app may post notifications, both overall and per channel, and opens a system
 * settings screen for them. The overall check picks one of three paths by API level: below 19 it
 * assumes yes, from 19 to 23 it reflects into AppOpsManager, and from 24 it asks
 * NotificationManagerCompat. Every service, class, method, field, action and extra name is
 * produced at run time by StringDecoder. isChannelEnabled builds on the overall check.
 * openAppSettings falls back to the app-details screen when starting its chosen intent throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知管理工具类
 */
public class NotificationUtils {
    /**
     * Resolved once at class load, these serve as the reflective method and field names in the API
     * 19 to 23 branch.
     */
    private static final String appOpsCheckMethod = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appOpsModeField = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compares a decoded string with the device model exactly, case included; the result picks the
     * intent shape in openAppSettings.
     */
    public static boolean isDeviceModelMatch() {
        return (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL));
    }

    /**
     * 判断通知是否开启
     */
    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        // Below API 19 no check is made and notifications count as enabled.
        if (Build.VERSION.SDK_INT < 19) {
            // --> 适配4.4以前版本
            return true;
        } else if (Build.VERSION.SDK_INT < 24) {
            // ---> 适配4.4以后版本
            String checkMethodName = appOpsCheckMethod;
            String opFieldName = appOpsModeField;

            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null; // 方法和字段未公开，通过反射调用
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // The check method is looked up as taking two ints and a String, and is called
                // below with the op value, the app uid and the package name.
                Method checkMethod = appOpsClass.getMethod(checkMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field opField = appOpsClass.getDeclaredField(opFieldName);

                // If the field is static, the argument passed to get is ignored; otherwise the
                // call throws and the method ends up returning false.
                int value = (int) opField.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode returns false.
                return ((int) checkMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only when a reflective step throws, so a failed lookup reports notifications
            // as disabled.
            return false;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

    }

    public static void invokeServiceMethod(Context context) {
        // The service is fetched by a decoded name, and a null service ends the call quietly.
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (service == null) return;
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            // Both API branches look up a public no-argument method by a decoded name. Any
            // exception from the lookup or from the invocation is printed and swallowed.
            if (Build.VERSION.SDK_INT <= 16) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断指定的渠道通知权限是否开启
     */
    public static boolean isChannelEnabled(Context mContext, String channelID) {
        //通知总开关未打开时，则直接返回false
        if (!isNotificationEnabled(mContext)) {
            return false;
        }
        // Channels exist only from API O; below it, the overall switch alone decides.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = notificationManager.getNotificationChannel(channelID);
            // An unknown channel ID counts as enabled.
            if (channel == null) {
                return true;
            }
            // Only IMPORTANCE_NONE counts as disabled; every other importance level returns true.
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return true;
    }

    /**
     * 跳转应用设置页，失败时打开应用详情设置页
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the settings activity start from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The matching model gets a data-URI intent built from the package name; other devices
        // choose the intent by API level.
        if (isDeviceModelMatch()) {
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            // API O and later, and API 22 to 25, both set an action plus package and uid extras.
            // Up to API 21, a data URI with the package is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        // If the chosen intent cannot be started, the app-details settings intent from IntentUtils
        // is launched; an exception from that second start is not caught.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }
}
