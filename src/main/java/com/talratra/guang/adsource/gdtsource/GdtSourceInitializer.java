/*
 * Registers the GdtAdapter ad source with AdSourceManager as part of AndroidX App Startup.
 * dependencies() declares no prerequisite initializers. create() then builds a SourceConfig that
 * pairs GdtAdapter with the DefaultAdLoaderFactory service class and passes it to
 * AdSourceManager.registerConfig, returning true. Each method records a start time and prints the
 * elapsed milliseconds only when they exceed a fixed limit.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.StringDecoder;
import unnamed.GdtAdapter;
import unnamed.DefaultAdLoaderFactory;
import unnamed.SourceConfig;
import unnamed.AdSourceManager;

public class GdtSourceInitializer implements Initializer<Boolean> {
    /**
     * The tag and serviceName strings come from StringDecoder. The name field is copied from tag
     * and is only correct if it is set after tag.
     */
    private SourceConfig newAdSourceInfo() {
        long startTime = System.currentTimeMillis();
        SourceConfig info = new SourceConfig();
        info.tag = StringDecoder.decode(new byte[]{},
                new byte[]{});
        info.implClass = GdtAdapter.class;
        info.serviceClass = DefaultAdLoaderFactory.class;
        // Gdt uses priority 30100, the same value as the Baidu, Csj and Kuaishou initializers.
        info.priority = 30100;
        info.serviceName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // AdSourceManager.registerConfig keys the config by its name: the source's tag
        info.name = info.tag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime = System.currentTimeMillis();
        // Registration happens synchronously on the thread that App Startup uses to call create().
        AdSourceManager.registerConfig(newAdSourceInfo());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @NonNull
    @Override
    public List<Class<? extends androidx.startup.Initializer<?>>> dependencies() {
        long startTime = System.currentTimeMillis();
        // This list is empty, so no other initializer is guaranteed to have run before create().
        List<Class<? extends androidx.startup.Initializer<?>>> dependencies = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dependencies;
    }
}
