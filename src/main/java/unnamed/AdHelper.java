package unnamed;

/**
 * 广告辅助工具类
 */
public final class AdHelper {
    public static void initialize(com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSeeker config) {}
}
