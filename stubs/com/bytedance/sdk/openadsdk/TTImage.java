/*
 * Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: an image
 * of an ad.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Only a URL here; the real class also carries width and height.
 */
public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
