/*
 * AndroidX Startup runs create at app start. It builds a SourceConfig naming SigmobAdapter as the
 * implementation and AdLoaderFactory6 as the service class, then registers it with
 * AdSourceManager. Because no dependencies are declared, Startup is free to order it against other
 * initializers.
 */
package com.talratra.guang.adsource.sigmobsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory6;
import unnamed.AdSourceManager;
import unnamed.SigmobAdapter;
import unnamed.SourceConfig;
import unnamed.StringDecoder;

/**
 * 应用启动时登记 Sigmob 广告源：适配器与加载器工厂
 */
public class SigmobSourceInitializer implements Initializer<Boolean> {
    /**
     * Builds a fresh config on each call; the name comes from SigmobAdapter.SOURCE_NAME, so the
     * adapter and its registration share one name.
     */
    private SourceConfig newAdSourceInfo() {
        SourceConfig info = new SourceConfig();
        info.name = SigmobAdapter.SOURCE_NAME;
        // tag and serviceName are decoded from byte arrays at call time.
        info.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        info.implClass = SigmobAdapter.class;
        info.serviceClass = AdLoaderFactory6.class;
        info.priority = 30100;
        info.serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        return info;
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdSourceManager.registerConfig(newAdSourceInfo());
        // Always returns true; the value is only Startup's recorded result for this initializer.
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
