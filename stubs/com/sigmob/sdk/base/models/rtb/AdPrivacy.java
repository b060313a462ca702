// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: the advertiser app's privacy texts.
package com.sigmob.sdk.base.models.rtb;

import java.util.Map;

public class AdPrivacy {
    public Map<String, String> privacy_template_info;
}
