/*
 * Registers one ad source with AdSourceManager at app startup through the AndroidX App Startup
 * Initializer contract. App Startup calls dependencies() first; it returns an empty list, so
 * nothing has to run before this one. It then calls create(), which builds a SourceConfig pointing
 * at BaiduAdProvider as the implementation and AdLoaderFactoryImpl as the service class, and
 * registers it. Each method times itself and prints only when the elapsed milliseconds exceed a
 * fixed limit.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.SourceConfig;
import unnamed.BaiduAdProvider;
import unnamed.AdSourceManager;
import unnamed.AdLoaderFactoryImpl;

public class BaiduSourceInitializer implements Initializer<Boolean> {
    /**
     * Builds a new config on every call. The name field must be assigned after tag, because it
     * copies tag's value.
     */
    private SourceConfig newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        SourceConfig info = new SourceConfig();
        info.tag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.implClass = BaiduAdProvider.class;
        info.serviceClass = AdLoaderFactoryImpl.class;
        // Uses the same priority, 30100, as the Csj, Gdt and Kuaishou initializers.
        info.priority = 30100;
        info.serviceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // AdSourceManager.registerConfig keys the config by its name: the source's tag
        info.name = info.tag;

        // Wall-clock milliseconds, so a system clock change while the method runs can skew this
        // difference.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        AdSourceManager.registerConfig(newAdSourceInfo());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // App Startup keeps this Boolean as the initializer's result. It is always true because
        // the outcome of registerConfig is not checked.
        return true;
    }


    @NonNull
    @Override
    public List<Class<? extends androidx.startup.Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        List<Class<? extends androidx.startup.Initializer<?>>> list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139375L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
