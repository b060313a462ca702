/*
 * Reports every event, since isEnabled always returns true, by passing its id, name and params to
 * a LoadListener2's onError. The delegate comes from RequestConfig by default, or from
 * AdReporterFactory wrapping a supplied listener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResponseInterceptor implements AdEventListener {

    @NonNull
    private final LoadListener2 delegate;

    public ResponseInterceptor() {
        delegate = RequestConfig.builder().build();
    }

    public ResponseInterceptor(@NonNull LoadListener2 listener) {
        delegate = AdReporterFactory.create(listener);
    }

    @Override
    public boolean isEnabled(int reportId, @Nullable String reportName) {
        return true;
    }

    @Override
    public void report(int reportId, @Nullable String reportName, @NonNull String params) {
        delegate.onError(reportId, reportName, params);
    }
}
