/*
 * Holds one shared lifecycle observer that resumes the UpdateController on start and pauses it on
 * stop.
 */
package com.talratra.guang.pack;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.UpdateController;

/**
 * Process lifecycle hook of the anti-addiction part: the play-time countdown runs while the app is in front.
 */
public final class AntiHelper {
    /**
     * One static instance for every caller; it has no effect until someone adds it to a lifecycle,
     * and the pause and resume then follow that lifecycle's start and stop.
     */
    private static final LifecycleObserver OBSERVER = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            UpdateController.getInstance().resume();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            UpdateController.getInstance().pause();
        }
    };

    private AntiHelper() {
    }

    public static LifecycleObserver getObserver() {
        return OBSERVER;
    }
}
