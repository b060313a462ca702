/*
 * FrameLayout that serves as its own media container and exposes its first child as the content to
 * fit.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds an ad's media view; its first child is the content that gets fitted.
 */
public class MediaViewLayout extends FrameLayout {
    public MediaViewLayout(Context context) {
        super(context);
    }

    public View getContentView() {
        // With no children the layout stands in for its content, so this never returns null.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    /** The layout that takes the media views (image or video) */
    public FrameLayout getMediaContainer() {
        return this;
    }
}
