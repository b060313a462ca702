/*
 * Passes the theme id unchanged to the platform Dialog. On creation it runs the platform onCreate
 * first and then calls init(), which does nothing unless a subclass overrides it.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/** Base of the app's dialogs: a subclass sets its window up in init(), once the dialog is created. */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected void init() {
    }
}
