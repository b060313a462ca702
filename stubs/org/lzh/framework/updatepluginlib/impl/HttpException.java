// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), which no registry serves:
// the exception the update check throws for a non-2xx answer, carrying its code and message.
package org.lzh.framework.updatepluginlib.impl;

public class HttpException extends RuntimeException {

    public HttpException(int code, String errorMsg) {
        super(String.format("Http error: code = %s, message = %s", code, errorMsg));
    }
}
