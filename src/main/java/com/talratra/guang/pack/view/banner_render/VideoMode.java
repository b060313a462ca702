package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner renderer fits a media view: 0 sizes the container to it, 1 fits the view into the container.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
