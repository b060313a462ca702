/*
 * Estimates frames per second from one update call per frame. Frames are folded into an
 * accumulator once per elapsed second. Every sampleSeconds, the accumulator is divided by that
 * length to set fps. reset starts a fresh window but keeps the last fps.
 */
package unnamed;

/**
 * 用于计算帧率
 */
public class FrameRateCounter {
    private static final int MILLIS_PER_SECOND = 1000;

    private int sampleSeconds;
    public long lastSampleTime;
    public long windowStartMillis;
    public long lastTimeMillis;
    public int frameCount;
    public float frameAccumulator;
    public float fps;

    public FrameRateCounter(int sampleSeconds) {
        this.sampleSeconds = sampleSeconds;
        reset();
    }

    public float getFps() {
        return fps;
    }

    /**
     * Returns true only on calls that close a window. For example, with sampleSeconds 2 and calls
     * every 100 ms from 1000, ten frames fold in at 2000 and ten more at 3000, so fps = 20 / 2 =
     * 10.
     */
    public boolean update(long currentTimeMillis) {
        lastTimeMillis = currentTimeMillis;
        // A zero window start means no call has been seen yet, so a timestamp of 0 restarts the
        // window.
        if (windowStartMillis == 0L) {
            windowStartMillis = currentTimeMillis;
            lastSampleTime = currentTimeMillis;
        }

        boolean updatedFps = false;
        if (currentTimeMillis >= lastSampleTime + MILLIS_PER_SECOND) {
            lastSampleTime = currentTimeMillis;
            frameAccumulator += frameCount;
            frameCount = 0;
        }

        if (currentTimeMillis >= windowStartMillis + sampleSeconds * MILLIS_PER_SECOND) {
            windowStartMillis = currentTimeMillis;
            fps = frameAccumulator / sampleSeconds;
            frameAccumulator = 0;
            updatedFps = true;
        }

        frameCount++;
        return updatedFps;
    }

    public void reset() {
        lastTimeMillis = 0L;
        lastSampleTime = 0L;
        windowStartMillis = 0L;
        frameCount = 0;
        frameAccumulator = 0;
    }
}
