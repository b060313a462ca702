/*
 * Nine constants; their declaration order sets each ordinal, and OTHER and ERROR come after the ad
 * formats.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The kind of ad a position shows, as reported to the host.
 */
public enum AInfoAdSourceType {
    BANNER,
    SPLASH,
    INTERACTION,
    FEED,
    FULL_VIDEO,
    REWARD_VIDEO,
    OTHER,
    NOTIFICATION,
    ERROR
}
