/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: an image of an ad.
 */
package com.kwad.sdk.api;

public class KsImage {
    private final String imageUrl;

    public KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
