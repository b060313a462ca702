/*
 * Debug menu item whose optional Runnable is invoked by run, on whichever thread calls run.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * An item of a debug group; picking it runs its action, if it has one.
 */
public class ExpandItem extends DebugModelItem<IDebugModelItemSetting> {
    private final Runnable action;

    public ExpandItem(String title, String value, Runnable action) {
        super(title, value);
        this.action = action;
    }

    public void run() {
        // A null action makes run a no-op, so items that only display a value can pass null.
        if (action != null) {
            action.run();
        }
    }
}
