/*
 * DrmSession that is in the error state for its whole life. It hands back the exception given at
 * construction and offers no keys, crypto config or key status. acquire and release do nothing, so
 * it keeps no reference count and needs no pairing of calls.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;
import java.util.UUID;

/**
 * A {@link DrmSession} that is permanently in the error state.
 */
public final class ErrorDrmSession implements DrmSession {

  private final DrmSessionException error;

  public ErrorDrmSession(DrmSessionException error) {
    // A null exception fails here, so getError always returns the one given.
    this.error = Assertions.checkNotNull(error);
  }

  @Override
  public int getState() {
    // error state
    return 1;
  }

  @Override
  @Nullable
  public DrmSessionException getError() {
    return error;
  }

  @Override
  public void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {}

  @Override
  public void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {}

  @Override
  public boolean playClearSamplesWithoutKeys() {
    // False means clear samples are not played while this session has no keys.
    return false;
  }

  @Override
  public final UUID getSchemeUuid() {
    return com.google.android.exoplayer2.C.UUID_NIL;
  }

  @Override
  @Nullable
  public Map<String, String> queryKeyStatus() {
    return null;
  }

  @Override
  @Nullable
  public byte[] getOfflineLicenseKeySetId() {
    return null;
  }

  @Override
  @Nullable
  public CryptoConfig getCryptoConfig() {
    return null;
  }

  @Override
  public boolean requiresSecureDecoder(String mimeType) {
    return false;
  }

}
