/*
 * Debug menu group holding fixed items, appended in order, and optionally a source whose items are
 * fetched again on every getItems call. The Context passed to the factories is not kept.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the debug menu: a title and its items, given at once or built when the group is opened.
 */
public class DebugModel {
    private final String title;
    /**
     * Holds the items added through appendItem; getItems lists them before any source items.
     */
    private final List<ExpandItem> items = new ArrayList<>();
    private final ItemSource source;

    public interface ItemSource {
        List<ExpandItem> load();
    }

    private DebugModel(String title, ItemSource source) {
        this.title = title;
        this.source = source;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, ItemSource source) {
        return new DebugModel(title, source);
    }

    /**
     * Returns this so that appends can be chained straight after newDebugModel.
     */
    public DebugModel appendItem(ExpandItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds a new list on each call, so callers may change it without touching the group.
     * source.load runs every time, so its items reflect the state at the moment of the call.
     */
    public List<ExpandItem> getItems() {
        List<ExpandItem> all = new ArrayList<>(items);
        if (source != null) {
            all.addAll(source.load());
        }
        return all;
    }
}
