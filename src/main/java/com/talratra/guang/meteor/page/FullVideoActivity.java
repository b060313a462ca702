/*
 * Ad page that looks up a module by the key in its intent. When that module is an
 * AdEventListener3, the page pairs onAdDisplayed in onCreate with onAdClosed in onDestroy.
 */
package com.talratra.guang.meteor.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.AdEventListener3;
import unnamed.ModuleHandle;
import unnamed.ModuleRegistry;
import unnamed.StringDecoder;

/**
 * The own source's ad page (AdBase.show starts it with the ad's key): tells the ad's registered listener that
 * the ad shows, and that it closed when the page goes.
 */
public class FullVideoActivity extends Activity {
    private AdEventListener3 listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        // The extra's name comes from StringDecoder. When the extra is missing, the registry
        // lookup is skipped.
        String adKey = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ModuleHandle module = adKey != null ? ModuleRegistry.getInstance().getModule(adKey) : null;
        // A module of any other type, or no module, leaves listener null, so the page shows an
        // empty frame and reports nothing.
        if (module instanceof AdEventListener3) {
            listener = (AdEventListener3) module;
            listener.onAdDisplayed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
