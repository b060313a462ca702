/*
 * Opens app routes through ARouter from URI strings or path names, and reports routes the router
 * cannot resolve to Sensors Analytics. The two URI methods follow one pattern: skip empty input,
 * navigate with a callback whose onLost hands the Postcard to onNavigationLost, which records an
 * event through trackRouteEvent, and turn any thrown exception into a toast posted through
 * DelayedTaskScheduler. In debug mode the toast carries the exception message; otherwise it shows
 * a fixed text. navigateWithParams and getFragment navigate without a callback, so their lookups
 * never pass through onNavigationLost.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {
    public static void navigateWithTransition(String action, final Activity context, int enterAnim, int exitAnim) {
        DeviceInfo4.isDebugMode();
        // A null or empty action returns without navigating or tracking.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(action))
                    .withTransition(enterAnim, exitAnim)
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            RouteNavigator.onNavigationLost(postcard);
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });

        } catch (final Exception e) {
            e.printStackTrace();
            // Only the application context is captured by the posted task, so the toast does not
            // keep the Activity referenced.
            final Context appContext = context.getApplicationContext();
            if (DeviceInfo4.isDebugMode()) {
                DelayedTaskScheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        DebugNavigator.showToast(appContext, e.getMessage());
                    }
                });
            } else {
                DelayedTaskScheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        DebugNavigator.showToast(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    public static void navigateWithParams(String clazzName, String params) {
        // Navigates to one fixed route, passing params and clazzName as string extras plus a
        // boolean extra set to true; with no context or callback, a failed lookup bypasses
        // onNavigationLost.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), params).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), clazzName).navigation();
    }

    public static void onNavigationLost(Postcard postcard) {
        trackRouteEvent(postcard);
    }

    private static void trackRouteEvent(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Tracking is skipped in debug mode and when the Postcard carries no URI.
        if (!DeviceInfo4.isDebugMode() && uri != null) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The event payload holds the unresolved URI string and one fixed property; a
                // JSONException only prints its stack trace and sends nothing.
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public static void navigateTo(String url, final Context context) {
        DeviceInfo4.isDebugMode();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // Same flow as navigateWithTransition but with default transitions; here the toast
            // task uses the passed context as is, so an Activity passed in stays referenced until
            // the task runs.
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {
                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    RouteNavigator.onNavigationLost(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {
                }
            });

        } catch (final Exception e) {
            e.printStackTrace();
            if (DeviceInfo4.isDebugMode()) {
                DelayedTaskScheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        DebugNavigator.showToast(context, e.getMessage());
                    }
                });
            } else {
                DelayedTaskScheduler.post(new Runnable() {
                    @Override
                    public void run() {
                        DebugNavigator.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }

    }

    public static Fragment getFragment(String clazzName) {
        // Builds by path string and casts the navigation result; a route resolving to something
        // other than a Fragment throws ClassCastException, and a null result is returned as null.
        return (Fragment)ARouter.getInstance().build(clazzName).navigation();
    }
}
