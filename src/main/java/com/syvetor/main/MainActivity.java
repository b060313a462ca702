package com.syvetor.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.InstallController;

/**
 * The launcher page: it checks for an app update and hands its life to the app's main business service.
 */
public class MainActivity extends Activity {

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        InstallController.checkForUpdate(this);
        mainService = ComponentManager.getInstance().getMainBusinessService();
        if (mainService != null) {
            mainService.onMainIntent(this, getIntent());
            mainService.onMainActivityCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        if (mainService != null) {
            mainService.onMainActivityDestroy(this);
        }
        super.onDestroy();
    }
}
