/*
 * Stand-in for the Umeng crash SDK (com.umeng), which no registry serves: the callback whose text
 * the SDK adds to a crash report.
 */
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
