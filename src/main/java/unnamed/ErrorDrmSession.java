package unnamed;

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
  public void IillI1i(@Nullable DrmEventListener.EventDispatcher eventDispatcher) {}

  @Override
  public void iIll(@Nullable DrmEventListener.EventDispatcher eventDispatcher) {}

  @Override
  public boolean Il1l11() {
    return false;
  }

  @Override
  public final UUID l1ilIll1() {
    return com.google.android.exoplayer2.C.lI1il1;
  }

  @Override
  @Nullable
  public Map<String, String> III11i() {
    return null;
  }

  @Override
  @Nullable
  public byte[] l11I() {
    return null;
  }

  @Override
  @Nullable
  public KeyRequest liiilIIi() {
    return null;
  }

}
