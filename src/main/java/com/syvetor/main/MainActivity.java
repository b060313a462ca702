/*
 * Runs the launcher's start sequence in onCreate, then forwards each later lifecycle call to the
 * main business service taken from ComponentManager. The service is read once into mainService.
 * When it is null, every forward is skipped, but the empty frame, update check, logout tip, login
 * and debug menu still run. The service gets the launch intent before its create call, and the
 * login callback reads mainService only when login succeeds.
 */
package com.syvetor.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.jieya.debug.JYDebug;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import unnamed.ConfigManager3;
import unnamed.DeviceInfo4;
import unnamed.InstallController;
import unnamed.LoginStateCallback;
import unnamed.ResultCallback4;
import unnamed.SessionManager;

/**
 * The launcher page: it checks for an app update, shows a pending logout tip, starts the anti-addiction login
 * (the main business service hears a success), opens the debug menu in debug mode, and hands its life to the
 * app's main business service.
 */
public class MainActivity extends Activity {

    /**
     * Set once in onCreate and never reset, so a null here lasts for the activity's whole life.
     */
    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's own content is an empty FrameLayout.
        setContentView(new FrameLayout(this));
        InstallController.checkForUpdate(this);
        mainService = ComponentManager.getInstance().getMainBusinessService();
        if (mainService != null) {
            mainService.onMainIntent(this, getIntent());
            mainService.onMainActivityCreate(this, savedInstanceState);
        }
        ConfigManager3.getInstance(this).showLogoutTipIfNeeded(this);
        // Only onLoginSuccess acts; failure, logout, dismissal, go-login and complete are left
        // empty, so those outcomes reach nothing here.
        SessionManager.getInstance().login(new LoginStateCallback() {
            @Override
            public void onLoginSuccess(GameAccountLoginResponse response) {
                // provideLoginCallback may return null, so both the service and its callback are
                // checked before true is sent.
                ResultCallback4<Boolean> callback = mainService != null ? mainService.provideLoginCallback() : null;
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onLoginFailed(String message) {
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onDismissed() {
            }

            @Override
            public void onGoLogin() {
            }

            @Override
            public void onLoginComplete() {
            }
        });
        if (DeviceInfo4.isDebugMode()) {
            JYDebug.showDebugMenu(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launch one.
        setIntent(intent);
        if (mainService != null) {
            mainService.onMainIntent(this, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainService != null) {
            mainService.onMainActivityResume(this);
            // On every resume, including the first one after onCreate, the service hears resume
            // before page show.
            mainService.onMainPageShow(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) {
            mainService.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The service is told of destroy before super.onDestroy runs.
        if (mainService != null) {
            mainService.onMainActivityDestroy(this);
        }
        super.onDestroy();
    }
}
