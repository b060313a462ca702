/*
 * Robolectric tests of app start-up. The first checks that the manifest's Application and the main
 * business service are in place, that a MainActivity launched with a route leaves that route as a
 * sticky MainParams event, and that the activity becomes the tracked current one. The second
 * checks that starting after consent sets up the core, and that a second call keeps the same
 * config object.
 */
package com.syvetor.jieya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.jieya.router.JYMainBusinessService;
import com.syvetor.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppBootstrap;
import unnamed.AppConfig;
import unnamed.AppCore;
import unnamed.MainParams;
import unnamed.TopActivityTracker;

/**
 * The app's start under Robolectric: the manifest's Application starts the shell, MainActivity hands its
 * life to the main business service. Run alone, it prints what the start did (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndMainActivityRunsTheMainServiceHooks() {
        // Robolectric creates the application from the manifest before the test body runs.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof JYApplication);
        assertTrue(ComponentManager.getInstance().getMainBusinessService() instanceof JYMainBusinessService);

        // The main service keeps the route the launcher was opened with and posts it once the page shows.
        Intent intent = new Intent(app, MainActivity.class).putExtra("", "page/home");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs the main-looper tasks queued during setup, so whatever they post happens before the
        // sticky event is read.
        ShadowLooper.idleMainLooper();
        MainParams params = EventBus.getDefault().getStickyEvent(MainParams.class);
        assertNotNull(params);
        assertEquals("page/home", params.mainParams);
        // The lifecycle tracking that the start registered follows the page.
        assertSame(controller.get(), TopActivityTracker.getCurrentActivity());
        System.out.println("App started: " + app.getClass().getName() + ", " + controller.get().getClass().getName()
                + " resumed, main business service " + ComponentManager.getInstance().getMainBusinessService()
                + " got route " + params.mainParams);
        // Drives the activity through pause, stop and destroy, so the main service's hooks for
        // those steps run as well.
        controller.pause().stop().destroy();
    }

    @Test
    public void consentStartsTheSdkOnce() {
        // The second call below checks that the start runs only once: it must not replace the
        // config object.
        AppBootstrap.getInstance().startAfterConsent();
        assertTrue(AppConfig.getInstance().hasPref());
        assertTrue(AppCore.isInitialized());
        Object config = AppCore.getConfig();
        AppBootstrap.getInstance().startAfterConsent();
        // assertSame compares identity, so an equal but newly built config would fail.
        assertSame(config, AppCore.getConfig());
    }
}
