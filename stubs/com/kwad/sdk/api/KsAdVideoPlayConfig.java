/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: how an ad's video plays in
 * a feed.
 */
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    boolean isVideoSoundEnable();
}
