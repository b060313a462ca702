/*
 * Own-source feed ad type built on MeteorAd, which is parameterised with this class itself. Every
 * lifecycle hook here does nothing except destroy.
 */
package com.talratra.guang.meteor.core;

import unnamed.FeedAd;
import unnamed.MeteorAd;

/** The own source's feed (native) ad: drawn by the host's views, so no ad page of its own. */
public class NativeAdImpl extends MeteorAd<NativeAdImpl> implements FeedAd {

    @Override
    public Class<?> getAdActivityClass() {
        return null;
    }

    /** Its events stop reaching the loader's listener. */
    @Override
    public void destroy() {
        setListener(null);
    }

    /** The host's views play it: nothing of its own to pause or resume. */
    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
}
