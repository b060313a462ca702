/*
 * The private constructor makes it a namespace; ItemClickListener declares no methods, so any
 * object can be one.
 */
package com.talratra.guang.support.login.dialogs;

/**
 * Holds the listener type the login dialogs hand to their privacy check box.
 */
public final class BaseMinWidthDialog {
    private BaseMinWidthDialog() {
    }

    public interface ItemClickListener {
    }
}
