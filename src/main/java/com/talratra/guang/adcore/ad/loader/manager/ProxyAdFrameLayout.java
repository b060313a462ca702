/*
 * A FrameLayout subclass with only the Context constructor, so it can be built in code but not
 * inflated from XML.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 包在激励视频广告页 DecorView 内容外面的一层容器
 */
public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
