/*
 * Reads the startup provider's entry from the merged manifest to confirm that both source
 * initializers are listed under it. It then asks androidx.startup to run each one directly.
 */
package com.talratra.guang.adsource.csjsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's startup provider names both source initializers, and each runs through androidx.startup.
 * (The configs they register are keyed by the sources' hidden tags, which are empty, so AdSourceManager
 * keeps none.)
 */
@RunWith(RobolectricTestRunner.class)
public class SourceInitializersTest {

    @Test
    public void theStartupProviderNamesAndRunsTheCsjAndKuaishouInitializers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_META_DATA is needed, because without it the provider info's metaData is null.
        // androidx.startup finds initializers as meta-data whose name is the class name and whose
        // value is the string androidx.startup.
        Bundle metaData = app.getPackageManager().getProviderInfo(
                new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA).metaData;
        assertEquals("androidx.startup", metaData.getString(CsjSourceInitializer.class.getName()));
        assertEquals("androidx.startup", metaData.getString(KuaishouSourceInitializer.class.getName()));

        // initializeComponent returns what the initializer's create() produced, so each assert
        // needs a Boolean true. AppInitializer keeps that result and does not run create() a
        // second time for the same class.
        AppInitializer initializer = AppInitializer.getInstance(app);
        assertTrue(initializer.initializeComponent(CsjSourceInitializer.class));
        assertTrue(initializer.initializeComponent(KuaishouSourceInitializer.class));
    }
}
