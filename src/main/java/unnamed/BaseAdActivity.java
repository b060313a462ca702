package unnamed;

import android.app.Activity;

/** Base of the host activities that show full-screen ads (the class AdConfig.getActivityClass names). */
public abstract class BaseAdActivity extends Activity {
}
