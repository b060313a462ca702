/*
 * Builds a Switches group, with no activity, holding one item that shows whether AppLogger2 is
 * enabled and flips that flag when tapped.
 */
package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import unnamed.AppLogger2;

/**
 * Debug group with the switches: log output on or off.
 */
public class FunctionSwitch {
    public static DebugModel createDebugModel() {
        // The shown text is taken when the supplier builds the list, not at tap time. The tap
        // reads the flag afresh, so it flips whatever state holds then.
        return DebugModel.newDebugModel(null, "Switches", () -> java.util.Collections.singletonList(
                new ExpandItem("Log output", String.valueOf(AppLogger2.isEnabled()),
                        () -> AppLogger2.setEnabled(!AppLogger2.isEnabled()))));
    }
}
