// Stand-in for DSBridge (wendu.dsbridge), which no registry serves: a WebView that runs a script
// through evaluateJavascript.
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {
    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void evaluateJavascript(String script) {
        // Called directly; DSBridge posts it to the main thread.
        evaluateJavascript(script, null);
    }
}
