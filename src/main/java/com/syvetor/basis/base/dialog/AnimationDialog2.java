/*
 * Builds a dialog from a layout. onCreate sets the content view from getLayoutId() before calling
 * initViews(), so views can be looked up inside the inflated layout.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * 弹窗基类：子类给出布局并初始化视图
 */
public abstract class AnimationDialog2 extends Dialog {

    public AnimationDialog2(@NonNull Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    /**
     * Checks isShowing first, so calling this on a dialog that is closed or was never shown does
     * nothing.
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
