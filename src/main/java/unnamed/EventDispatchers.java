package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.Format;

public final class EventDispatchers {

  @Deprecated
  public static TransformResult getDefault() {
    return TransformResult.DEFAULT;
  }

  /** Always hands back the empty handle. */
  public static TransformResult.Handle createDispatcher(
      TransformResult result,
      Looper looper,
      MediaSourceEventListener.EventDispatcher eventDispatcher,
      Format format) {
    return TransformResult.Handle.EMPTY;
  }

  public static void attach(TransformResult result) {}

  public static void detach(TransformResult result) {}
}
