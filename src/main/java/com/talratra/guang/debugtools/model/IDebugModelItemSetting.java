package com.talratra.guang.debugtools.model;

/**
 * The setting a debug menu item is built from.
 */
public interface IDebugModelItemSetting {
}
