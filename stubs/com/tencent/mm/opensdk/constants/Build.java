// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves: the SDK level
// from which WeChat accepts pay requests.
package com.tencent.mm.opensdk.constants;

public final class Build {
    /**
     * Fixed at 1, far below the WeChat SDK's own value.
     */
    public static final int PAY_SUPPORTED_SDK_INT = 1;

    private Build() {
    }
}
