package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner renderer fits the ad image: 1 keeps tall images at 16:9, 2 follows the image's ratio.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
