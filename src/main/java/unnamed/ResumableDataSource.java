/*
 * Declares operations to set or prepare a DataSpec, report bytes read and reset.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface ResumableDataSource {

    void setSpec(DataSpec spec);
    long getBytesRead();
    void reset();
    void prepare(DataSpec dataSpec);

}
