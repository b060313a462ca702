/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: an express
 * (SDK-drawn) feed ad. render() draws a plain view and reports the render success; once the view is
 * attached it reports the exposure, and a click on it a click.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressResponse extends BaseAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private View view;

    public ExpressResponse(Context context, String adPlaceId) {
        super(adPlaceId);
        this.context = context;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        view = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    listener.onAdExposed();
                }
            }
        };
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        if (listener != null) {
            listener.onAdRenderSuccess(view, -1, -2);
        }
    }

    public boolean isAdAvailable() {
        return view != null;
    }

    public View getExpressAdView() {
        return view;
    }

    /** 41 is the SDK's feed card style; the stand-in draws full-width cards */
    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }
}
