/*
 * Extends YGServerError with a settable int status and a response string, which hold 0 and null
 * until set. Only the message constructor passes anything to the parent.
 */
package com.syvetor.basis.net;

import com.talratra.guang.base.net.YGServerError;

/**
 * 服务端返回的错误：状态、错误码、信息与原始响应
 */
public class CommonServerError extends YGServerError {
    private int status;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String message) {
        super(message);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
