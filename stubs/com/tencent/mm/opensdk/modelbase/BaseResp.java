// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves: WeChat's answer to a
// request, with its type, error code and error text.
package com.tencent.mm.opensdk.modelbase;

/**
 * Concrete here, whereas WeChat's BaseResp is abstract and each response subclass gives its type.
 */
public class BaseResp {
    public int errCode;
    public String errStr;
    private final int type;

    public BaseResp(int type, int errCode, String errStr) {
        this.type = type;
        this.errCode = errCode;
        this.errStr = errStr;
    }

    public int getType() {
        return type;
    }

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }
}
