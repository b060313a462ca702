package unnamed;

/**
 * Callback interface for video state changes.
 */
public interface VideoListener {
  void onVideoPause();
  void onVideoError(int code, String msg);
  void onVideoComplete();
  void onVideoStart();

}
