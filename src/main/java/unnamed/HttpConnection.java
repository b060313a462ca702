/*
 * Adapts FileDownloadConnection to an implementor's own method set, where each default method
 * forwards to a differently named abstract method. Implementors therefore supply disconnect,
 * getRequestProperties, setRequestMethod2, getHeaderFields and setContentLength, plus the
 * remaining FileDownloadConnection methods.
 */
package unnamed;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;

import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/** The served FileDownloadConnection under the names HttpConnectionImpl gives its members. */
public interface HttpConnection extends FileDownloadConnection {
    void disconnect();

    Map<String, List<String>> getRequestProperties();

    boolean setRequestMethod2(String method) throws ProtocolException;

    Map<String, List<String>> getHeaderFields();

    boolean setContentLength(String method, long name);

    @Override
    default void ending() {
        disconnect();
    }

    @Override
    default Map<String, List<String>> getRequestHeaderFields() {
        return getRequestProperties();
    }

    @Override
    default Map<String, List<String>> getResponseHeaderFields() {
        return getHeaderFields();
    }

    @Override
    default boolean setRequestMethod(String method) throws ProtocolException {
        return setRequestMethod2(method);
    }

    @Override
    default boolean dispatchAddResumeOffset(String etag, long offset) {
        // The etag and offset go on as setContentLength's first and second arguments, in that
        // order.
        return setContentLength(etag, offset);
    }
}
