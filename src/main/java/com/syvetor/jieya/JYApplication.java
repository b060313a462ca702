/*
 * onCreate runs its steps once per process, in a fixed order, after the platform's own onCreate.
 * The shell settings come from an AppInfoProvider that wraps this application, and the same
 * application object is passed to each later step.
 */
package com.syvetor.jieya;

import android.app.Application;

import com.syvetor.jieya.router.JYRouteTable;

import unnamed.AppConfig3;
import unnamed.AppContextHolder;
import unnamed.AppInfoProvider;
import unnamed.ApplicationInitializer;
import unnamed.SessionManager;

/**
 * The app: it gives the shell its settings, runs the start-up (crash handler, router, the component
 * providers and the bootstrap), starts the anti-addiction session, then registers its routes.
 */
public class JYApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig3.getInstance().setConfigData(new AppInfoProvider(this));
        AppContextHolder.init(this);
        new ApplicationInitializer(this).onCreate();
        SessionManager.getInstance().initialize(this);
        JYRouteTable.register();
    }
}
