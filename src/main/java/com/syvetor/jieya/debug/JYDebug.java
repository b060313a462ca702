package com.syvetor.jieya.debug;

import com.talratra.guang.debugtools.model.DebugModel;

/** The app's own entries for the debug menu: this app adds none to the framework's. */
public final class JYDebug {

    private JYDebug() {
    }

    public static DebugModel getDebugModel() {
        return null;
    }
}
