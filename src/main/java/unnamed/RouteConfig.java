/*
 * Mutable bag of startup settings for the SDK providers; all fields are public, and unset booleans
 * default to false.
 */
package unnamed;

import android.app.Activity;

/**
 * What the app hands the SDK providers at start: its main page, switches and modes.
 */
public class RouteConfig {
    public Class<? extends Activity> mainActivity;
    public boolean debug;
    public String activityId;
    public boolean privacyMode;
    public boolean analyticsEnabled;
    public boolean soundState;
    public AdSwitches adSwitches;
    public AdSwitches logSwitches;
}
