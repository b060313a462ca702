// Stand-in for the Sigmob (Wind) ad SDK, which no registry serves: a served ad's product and creatives.
package com.sigmob.sdk.base.models.rtb;

import java.util.List;

public class Ad {
    public String product_id;
    public List<MaterialMeta> materials;
}
