/*
 * Static helpers that do no DRM work: getDefault returns the unsupported manager, createDispatcher
 * returns the empty session reference whatever its arguments, and attach and detach do nothing.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import android.os.Looper;

import com.google.android.exoplayer2.Format;

public final class EventDispatchers {

  @Deprecated
  public static DrmSessionManager getDefault() {
    return DrmSessionManager.DRM_UNSUPPORTED;
  }

  /** Always hands back the empty handle. */
  public static DrmSessionManager.DrmSessionReference createDispatcher(
      DrmSessionManager result,
      Looper looper,
      MediaSourceEventListener.EventDispatcher eventDispatcher,
      Format format) {
    return DrmSessionManager.DrmSessionReference.EMPTY;
  }

  public static void attach(DrmSessionManager result) {}

  public static void detach(DrmSessionManager result) {}
}
