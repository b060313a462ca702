/*
 * Template for dialogs. Subclasses supply a layout id and bind its views in initDialog, and show
 * builds a non-cancelable Dialog on SessionManager's current activity with this object as the
 * dismiss listener.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.SessionManager;

/**
 * Base of the anti-addiction dialogs: shows its layout over the current activity.
 */
public abstract class BaseAntiDialog implements DialogInterface.OnDismissListener {
    protected Dialog dialog;

    public abstract int getLayoutId();

    public abstract void initDialog(View view);

    public void show() {
        Activity activity = SessionManager.getInstance().getCurrentActivity();
        // With no activity, a finishing one, or a dialog still showing, show does nothing, so
        // repeated calls never stack dialogs.
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        // Back presses and outside taps leave the dialog up, so it goes away only through dismiss.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(this);
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog.setContentView(view);
        // initDialog runs after setContentView and before show, so the views exist and are bound
        // before the user sees them.
        initDialog(view);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Empty hook that subclasses override to act whenever the dialog goes, however it was
     * dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
