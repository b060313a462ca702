/*
 * Binding an ad through setUpdateListener also installs this listener on the view; clicks that
 * come before any binding do nothing.
 */
package unnamed;

import android.view.View;

/**
 * Closes the bound ad when its view is clicked.
 */
public class CloseClickListener implements AdDataListener, View.OnClickListener {
    private final View view;
    private NativeAdData<?> adData;

    public CloseClickListener(View view) {
        this.view = view;
    }

    @Override
    public void setUpdateListener(NativeAdData<?> adData) {
        this.adData = adData;
        // With a null view no click can arrive, so the ad is stored but never closed from here.
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (adData != null) {
            adData.postAdClosed();
        }
    }
}
