/*
 * Base class for debug menu lines. The title and value are fixed at construction, while the
 * setting of type T is attached afterwards through its setter and can be replaced.
 */
package com.talratra.guang.debugtools.model.subitem;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/**
 * One line of the debug menu: a title, a value, and the setting it was built from.
 */
public class DebugModelItem<T extends IDebugModelItemSetting> {
    private final String title;
    private final String value;
    private T setting;

    public DebugModelItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setIDebugModelItemSetting(T setting) {
        this.setting = setting;
    }
}
