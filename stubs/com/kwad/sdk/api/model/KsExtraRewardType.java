/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves: the kind of an extra reward.
 */
package com.kwad.sdk.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface KsExtraRewardType {
}
