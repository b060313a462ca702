package com.syvetor.basis.componentprovider.push;

/**
 * The push service the component manager hands out.
 */
public interface IPushService {
}
