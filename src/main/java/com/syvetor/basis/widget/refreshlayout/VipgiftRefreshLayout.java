/*
 * A FrameLayout that answers RefreshContext with itself. getRefreshLayout and getLayout both
 * return this same instance, and setEnableNestedScroll forwards to the platform's nested-scrolling
 * switch.
 */
package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.RefreshContext;

/**
 * 下拉刷新容器
 */
public class VipgiftRefreshLayout extends FrameLayout implements RefreshContext {

    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public VipgiftRefreshLayout getRefreshLayout() {
        return this;
    }

    public ViewGroup getLayout() {
        return this;
    }

    public void setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
    }
}
