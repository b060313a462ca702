/*
 * A FrameLayout that takes ad views through addAdView and moves them to absolute x/y positions
 * with layoutAd. Visibility switches only between VISIBLE and INVISIBLE, never GONE, so a hidden
 * ad keeps its place in layout.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layer over a web page that holds its feed ads, each placed where the page reports it.
 */
public class FeedAdContainerView extends FrameLayout {
    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds an ad's view (once), hidden until the page places it.
     */
    public void addAdView(int width, ViewGroup adView) {
        // A view that is already in this layer is left as it is, so a repeat call neither re-adds
        // nor hides it.
        if (adView.getParent() == this) {
            return;
        }
        // A view can have only one parent, so it is removed from any other ViewGroup first;
        // otherwise addView would throw.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.setVisibility(View.INVISIBLE);
        // A width of 0 or less means match the layer's width, and the height always wraps content;
        // for example, a width of 300 gives a view 300 pixels wide.
        addView(adView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdVisible(ViewGroup adView, boolean visible) {
        if (adView != null) {
            adView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Moves an ad's view to the given position in this layer, now or on the next frame.
     */
    public void layoutAd(ViewGroup adView, int left, int top, boolean visible, boolean immediate) {
        Runnable place = () -> {
            adView.setX(left);
            adView.setY(top);
            setAdVisible(adView, visible);
        };
        if (immediate) {
            place.run();
        } else {
            // post runs the move later on the UI thread, after the layer is attached if it is not
            // attached yet.
            post(place);
        }
    }
}
