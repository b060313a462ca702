/*
 * Stand-in for the Umeng analytics SDK (com.umeng), which no registry serves: it takes the page
 * collection mode the app chooses; nothing is collected or sent.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
