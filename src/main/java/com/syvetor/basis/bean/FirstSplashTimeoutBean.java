/*
 * Plain data holder with boxed fields, so either value may be null when absent.
 */
package com.syvetor.basis.bean;

/** Splash timeout (seconds) for one user group. */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
