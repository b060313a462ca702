package com.talratra.guang.adsource.csjsource;

import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The manifest's startup provider runs both source initializers at the app's start. (The configs they
 * register are keyed by the sources' hidden tags, which are empty, so AdSourceManager keeps none.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SourceInitializersTest {

    @Test
    public void theStartupProviderRunsTheCsjAndKuaishouInitializers() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syvetor.jieya.androidx-startup");
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(initializer.isEagerlyInitialized(CsjSourceInitializer.class));
        assertTrue(initializer.isEagerlyInitialized(KuaishouSourceInitializer.class));
    }
}
