/*
 * Satisfies the ExoMediaDrm contract without any DRM backend behind it. Listener, property and
 * lifetime setters do nothing, queries return empty or unsupported values, and anything that needs
 * a session, key or provisioning exchange throws, so a caller sees the failure as soon as it tries
 * to use DRM.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Util;

import android.media.MediaDrmException;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An {@link ExoMediaDrm} that cannot open sessions or create media crypto.
 */
@RequiresApi(18)
public final class DummyExoMediaDrm implements ExoMediaDrm {

  /** Returns a new instance. */
  public static DummyExoMediaDrm create() {
    // No state is held, so every instance behaves the same as any other.
    return new DummyExoMediaDrm();
  }

  /**
   * Listeners are not stored, so this object never delivers event, key status or expiration
   * callbacks.
   */
  @Override
  public void setOnEventListener(@Nullable ExoMediaDrm.OnEventListener listener) {
    // Do nothing.
  }

  @Override
  public void setOnKeyStatusChangeListener(@Nullable ExoMediaDrm.OnKeyStatusChangeListener listener) {
    // Do nothing.
  }

  @Override
  public void setOnExpirationUpdateListener(@Nullable ExoMediaDrm.OnExpirationUpdateListener listener) {
    // Do nothing.
  }

  /**
   * No reference count is kept, so release and acquire can be called any number of times in any
   * order.
   */
  @Override
  public void release() {
    // Do nothing.
  }

  @Override
  public void acquire() {
    // Do nothing.
  }

  @Override
  public byte[] openSession() throws MediaDrmException {
    // The checked MediaDrmException is the failure callers must handle here. Because no session id
    // is ever returned, the session-taking methods below throw IllegalStateException instead.
    throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
  }

  @Override
  public void closeSession(byte[] sessionId) {
    // Do nothing.
  }

  @Override
  @Nullable
  public PersistableBundle getMetrics() {
    // Null is allowed by the @Nullable contract and means no metrics are available.
    return null;
  }

  @Override
  public KeyRequest getKeyRequest(
      byte[] scope,
      @Nullable List<DrmInitData.SchemeData> schemeDatas,
      int keyType,
      @Nullable HashMap<String, String> optionalParameters) {
    throw new IllegalStateException();
  }

  @Override
  @Nullable
  public byte[] provideKeyResponse(byte[] scope, byte[] response) {
    throw new IllegalStateException();
  }

  @Override
  public ProvisionRequest getProvisionRequest() {
    throw new IllegalStateException();
  }

  @Override
  public void provideProvisionResponse(byte[] response) {
    throw new IllegalStateException();
  }

  @Override
  public Map<String, String> queryKeyStatus(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public void setPropertyString(String propertyName, String value) {
    // Do nothing.
  }

  @Override
  public String getPropertyString(String propertyName) {
    // Property reads return empty values instead of throwing, so callers can still probe
    // properties without an exception.
    return "";
  }

  @Override
  public void setPropertyByteArray(String propertyName, byte[] value) {
    // Do nothing.
  }

  @Override
  public byte[] getPropertyByteArray(String propertyName) {
    return Util.EMPTY_BYTE_ARRAY;
  }

  @Override
  public CryptoConfig createCryptoConfig(byte[] sessionId) {
    throw new IllegalStateException();
  }

  @Override
  public boolean requiresSecureDecoder(byte[] sessionId, String mimeType) {
    throw new IllegalStateException();
  }

  @Override
  public int getCryptoType() {
    // Reports that no crypto type is supported, which a caller can check before asking for a
    // CryptoConfig.
    return C.CRYPTO_TYPE_UNSUPPORTED;
  }

  @Override
  public void restoreKeys(byte[] sessionId, byte[] keySetId) {
    throw new IllegalStateException();
  }
}
