package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.FileDataSource;

@Deprecated()
public final class DeprecatedFileDataSourceFactory implements DataSource.Factory {

    private final FileDataSource.Factory dataSourceFactory;

    /**
     * Creates a factory without a listener.
     */
    public DeprecatedFileDataSourceFactory() {
        this(/* listener= */ null);
    }

    /**
     * Creates a factory whose {@link FileDataSource.Factory} uses the given listener.
     *
     * @param listener An optional listener.
     */
    public DeprecatedFileDataSourceFactory(@Nullable TransferListener listener) {
        dataSourceFactory = new FileDataSource.Factory().setListener(listener);
    }

    @Override
    public FileDataSource createDataSource() {
        return dataSourceFactory.createDataSource();
    }

}
