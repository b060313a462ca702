/*
 * Supplies a DrmSessionManager for each MediaItem passed to createHolder. It builds the manager
 * from the item's DRM configuration and reuses it while later items carry an equal configuration.
 * Items without a DRM configuration, or devices below API 18, get
 * DrmSessionManager.DRM_UNSUPPORTED instead. The lock guards the last configuration and its cached
 * manager together, so checking and rebuilding happen as one step across threads. The user agent
 * and HTTP data source factory setters only affect managers built after they are called; a cached
 * manager keeps the factory it was built with.
 */
package unnamed;

import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.primitives.Ints;

import java.util.Map;

public final class DrmSessionManagerProvider implements ItemTransformer {

    /**
     * Single monitor for the two fields below; they change together so that the cached manager
     * always matches lastDrmConfiguration.
     */
    private final Object lock = new Object();
    @GuardedBy("lock")
    private MediaItem.DrmConfiguration lastDrmConfiguration;
    @GuardedBy("lock")
    private DrmSessionManager cachedDrmSessionManager;
    /**
     * When null, license requests use a new DefaultHttpDataSource.Factory carrying userAgent.
     */
    private @Nullable HttpDataSource.Factory drmDataSourceFactory;
    private @Nullable String userAgent;

    /**
     * Only reached under lock from createHolder, after the API level check there, which is what
     * upholds the API 18 requirement.
     */
    @RequiresApi(18)
    private DrmSessionManager buildDrmSessionManager(
            MediaItem.DrmConfiguration drmConfiguration) {
        HttpDataSource.Factory dataSourceFactory =
                drmDataSourceFactory != null
                        ? drmDataSourceFactory
                        : new DefaultHttpDataSource.Factory().setUserAgent(userAgent);
        // A null license URI is passed on as null rather than being turned into a string.
        HttpMediaDrmCallback httpDrmCallback =
                new HttpMediaDrmCallback(
                        drmConfiguration.licenseUri == null
                                ? null
                                : drmConfiguration.licenseUri.toString(),
                        drmConfiguration.forceDefaultLicenseUri,
                        dataSourceFactory);
        // Every configured license header is set as a property on the key requests this callback
        // sends.
        for (Map.Entry<String, String> entry : drmConfiguration.licenseRequestHeaders.entrySet()) {
            httpDrmCallback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }
        // The scheme is the DRM system UUID and is served through the platform MediaDrm provider;
        // forcedSessionTrackTypes is a list converted to the int array the builder takes.
        DefaultDrmSessionManager drmSessionManager =
                new DefaultDrmSessionManager.Builder()
                        .setUuidAndExoMediaDrmProvider(
                                drmConfiguration.scheme, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .setMultiSession(drmConfiguration.multiSession)
                        .setPlayClearSamplesWithoutKeys(drmConfiguration.playClearContentWithoutKey)
                        .setUseDrmSessionsForClearContent(Ints.toArray(drmConfiguration.forcedSessionTrackTypes))
                        .build(httpDrmCallback);
        // Mode 0 is DefaultDrmSessionManager.MODE_PLAYBACK, and the configuration's key set ID is
        // handed over with it; in this mode the ID may be null.
        drmSessionManager.setMode(0, drmConfiguration.getKeySetId());
        return drmSessionManager;
    }

    public void setUserAgent(@Nullable String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public DrmSessionManager createHolder(MediaItem mediaItem) {
        // Throws NullPointerException at once when the item has no playback properties.
        Assertions.checkNotNull(mediaItem.playbackProperties);
        MediaItem.DrmConfiguration drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
        if (drmConfiguration == null || Util.SDK_INT < 18) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }
        synchronized (lock) {
            // Uses DrmConfiguration equality, not identity. On the first call lastDrmConfiguration
            // is null, so a manager is built. An equal configuration from a different item reuses
            // the same manager instance.
            if (!Util.areEqual(drmConfiguration, lastDrmConfiguration)) {
                lastDrmConfiguration = drmConfiguration;
                cachedDrmSessionManager = buildDrmSessionManager(drmConfiguration);
            }
            return Assertions.checkNotNull(cachedDrmSessionManager);
        }
    }

    public void setDrmHttpDataSourceFactory(@Nullable HttpDataSource.Factory drmHttpDataSourceFactory) {
        this.drmDataSourceFactory = drmHttpDataSourceFactory;
    }

}
