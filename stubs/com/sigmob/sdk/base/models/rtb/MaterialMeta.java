// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: one creative's texts.
package com.sigmob.sdk.base.models.rtb;

public class MaterialMeta {
    public String creative_title;
    public String title;
    public String desc;
    public String app_name;
    public AdPrivacy ad_privacy;
}
