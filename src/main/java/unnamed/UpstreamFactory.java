/*
 * Wraps ExoPlayer's DefaultDataSource.Factory, which picks a source by URI scheme and falls back
 * to an HTTP factory carrying the user agent. Each createDataSource call returns a new source from
 * the same factory.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** The upstream of ComponentHub's cache: local, asset and content URIs, and HTTP with the given user agent. */
public final class UpstreamFactory implements DataSource.Factory {
    private final DefaultDataSource.Factory factory;

    public UpstreamFactory(Context context, String userAgent) {
        // The HTTP factory is built once here, so using a different user agent needs a new
        // UpstreamFactory.
        factory = new DefaultDataSource.Factory(context, new DefaultHttpDataSource.Factory().setUserAgent(userAgent));
    }

    @Override
    public DataSource createDataSource() {
        return factory.createDataSource();
    }
}
