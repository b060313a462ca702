package com.syvetor.basis.componentprovider.push;

/** The app's push service; this app has no push module of its own. */
public interface IPushService {
}
