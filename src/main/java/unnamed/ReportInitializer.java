/*
 * Connects a crash handler to a shared-preference switch. attach stores the context, registers
 * this object as a preference listener and reads the enabled flag, which defaults to true. When
 * the flag is set, initReporter configures the CrashHandler singleton with an upload URI, an
 * interaction mode and extras, registers it and starts its upload thread. Later changes to the
 * same flag either rerun that setup or restore the default handler. attach must run first, because
 * initReporter and the change callback both dereference context or preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class ReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Every string constant is produced by StringDecoder from byte arrays when the class is
     * initialized.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UPLOAD_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String OPTIN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PACKAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEVICE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SESSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key for the on/off switch that attach reads and the change callback checks.
     */
    private static final String ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context context = null;
    /**
     * Non-null only after attach has run.
     */
    public SharedPreferences preferences = null;

    /**
     * The URI, mode and extras are all set before register and startUploadThread, so the handler
     * already has them when it starts.
     */
    private void initReporter() {
        AppLogger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + context.getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashHandler handler = CrashHandler.getInstance();
        handler.setReportUri(getUploadUri());
        handler.setInteractionMode(getInteractionMode());
        handler.setExtras(getExtras());
        handler.register(context.getApplicationContext());
        handler.startUploadThread();
    }

    /**
     * getHost feeds getUploadUri, and the interaction mode and extras feed initReporter; all three
     * are public and non-final, so subclasses can replace them.
     */
    public String getHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Returns a new empty Bundle on each call.
     */
    public Bundle getExtras() {
        return new Bundle();
    }

    public void attach(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // Registering before the first read lets later toggles of ENABLED_KEY reach
        // onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);
        boolean isEnable = false;
        // A missing key counts as enabled. If getBoolean throws, for example because the stored
        // value is not a boolean, the catch leaves isEnable false and the reporter stays off.
        try {
            isEnable = preferences.getBoolean(ENABLED_KEY, true);
        } catch (Exception ex) {
        }
        if (isEnable) {
            initReporter();
        } else {
            AppLogger2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.context.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Uri getUploadUri() {
        // Concatenates a decoded prefix, getHost() and a decoded suffix, then parses the result
        // with Uri.parse.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                + getHost() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Any other key is ignored; calling equals on the constant keeps a null key from throwing.
        if (ENABLED_KEY.equals(s)) {
            boolean enabled = false;
            try {
                // Follows the same rules as attach: a missing key means on, and a throwing read
                // means off.
                enabled = preferences.getBoolean(ENABLED_KEY, true);
            } catch (Exception e) {
            }

            // Switching on reruns the full setup, including register and another startUploadThread
            // call; switching off only restores the default handler.
            if (enabled) {
                initReporter();
            } else {
                CrashHandler.getInstance().restoreDefaultHandler();
            }
        }
    }
}
