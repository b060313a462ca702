/*
 * View controller that builds one ImageView for the ad, loads its picture with Glide and reports
 * display, click and close to the holder's listener. createView builds the view once and returns
 * the same instance on later calls. destroy reports the close and drops the view, so a later
 * createView builds it and reports the display again.
 */
package com.talratra.guang.meteor.core.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import unnamed.AdProvider;
import unnamed.AdSettingsHelper;
import unnamed.ModuleRegistry2;
import unnamed.ViewController;

/**
 * The own source's view ad (AdViewFactory2 type 1): the material's picture in the host's container; a tap is
 * the ad's click, showing it its display.
 */
public class FeedVideoAd implements ViewController {
    private final AdProvider holder;
    private ImageView adView;

    public FeedVideoAd(AdProvider holder) {
        this.holder = holder;
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        // The view is cached, so a second createView returns it without loading the image or
        // reporting the display again.
        if (adView == null) {
            adView = new ImageView(context);
            adView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // The click listener is attached before the validity check, so even a hidden view
            // carries it. A missing secondary config passes an empty name.
            adView.setOnClickListener(v -> ModuleRegistry2.handleClick(holder.getAdListener(), holder.getTracker(),
                    holder.getSecondaryConfig() != null ? holder.getSecondaryConfig().getName() : "", null));
            // An invalid holder gets a GONE view, with no image loaded and no onAdDisplayed.
            if (!holder.isValid()) {
                adView.setVisibility(View.GONE);
                return adView;
            }
            // Using the application context keeps Glide's request from being tied to any one
            // activity's lifecycle.
            Glide.with(context.getApplicationContext()).load(AdSettingsHelper.getImageUrl(holder.getTracker())).into(adView);
            holder.getAdListener().onAdDisplayed();
        }
        return adView;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        // onAdClosed fires only when a view was built, and that includes a view that was hidden
        // because the holder was invalid.
        if (adView != null) {
            holder.getAdListener().onAdClosed();
            adView = null;
        }
    }
}
