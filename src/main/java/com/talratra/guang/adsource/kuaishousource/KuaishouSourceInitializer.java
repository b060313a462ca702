/*
 * Registers a Kuaishou ad source with AdSourceManager from an AndroidX App Startup Initializer. It
 * declares no dependencies, so App Startup calls create() right away. create() builds a
 * SourceConfig and registers it, then returns true. Every method brackets its work with
 * System.currentTimeMillis calls and prints only when the elapsed time passes a fixed limit.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.KuaishouAdProvider;
import unnamed.SourceConfig;
import unnamed.KuaishouAdSource;
import unnamed.AdSourceManager;

public class KuaishouSourceInitializer implements Initializer<Boolean> {
    /**
     * Returns a new SourceConfig on every call. Its name is copied from tag after tag has been
     * decoded, so the two always match.
     */
    private SourceConfig newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        SourceConfig info = new SourceConfig();
        info.tag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The roles differ here from the class names: KuaishouAdSource is the implementation and
        // KuaishouAdProvider is the service class.
        info.implClass = KuaishouAdSource.class;
        info.serviceClass = KuaishouAdProvider.class;
        info.priority = 30100;
        info.serviceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // AdSourceManager.registerConfig keys the config by its name: the source's tag
        info.name = info.tag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // The result of registerConfig is not examined, so create() reports true either way.
        AdSourceManager.registerConfig(newAdSourceInfo());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @NonNull
    @Override
    public List<Class<? extends androidx.startup.Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // Collections.emptyList() is immutable, so this initializer has no prerequisites to
        // resolve.
        List<Class<? extends androidx.startup.Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
