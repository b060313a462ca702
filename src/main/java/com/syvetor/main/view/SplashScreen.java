/*
 * Has no instances and no state; isShowing returns false on every call.
 */
package com.syvetor.main.view;

/** The start page's splash. The app shell here starts straight on its main page, with no splash. */
public final class SplashScreen {

    private SplashScreen() {
    }

    public static boolean isShowing() {
        return false;
    }
}
