package com.talratra.guang.meteor.core;

import unnamed.MeteorAd;

/** The own source's feed (native) ad: drawn by the host's views, so no ad page of its own. */
public class NativeAdImpl extends MeteorAd<NativeAdImpl> {

    @Override
    public Class<?> getAdActivityClass() {
        return null;
    }
}
