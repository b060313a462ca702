/*
 * Records SystemClock.elapsedRealtime readings through the mark methods and derives millisecond
 * intervals from fixed pairs of those readings, clamping negative results to zero. Each getter
 * subtracts an earlier mark from a later one: start is write minus start mark, read elapsed is
 * read end minus base, read duration is read start minus last mark, and decode, render, flush and
 * queue follow the same pattern. The lag and fallback getters pick between the primary and
 * fallback marks. A mark never set stays zero, so callers must mark both ends of a pair before the
 * interval is meaningful.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedTimeTracker {

    /**
     * Every timestamp field except currentMarkMs holds an elapsedRealtime reading in milliseconds,
     * with zero meaning the matching mark method has not run.
     */
    private long readStartMs;
    private long writeStartMs;
    private long readEndMs;
    private long writeEndMs;

    private long decodeStartMs;
    private long decodeEndMs;

    private long renderStartMs;
    private long renderEndMs;

    private long queueStartMs;
    /**
     * Zero here means unset: getFallbackMarkMs and getLagMs switch to fallbackMarkMs in that case.
     */
    private long primaryMarkMs;

    private long flushStartMs;

    /**
     * This field is set only through setCurrentMarkMs, never from the clock.
     */
    private long currentMarkMs;
    private long baseMarkMs;
    private long idleStartMs;
    private long resetMarkMs;

    private long startMarkMs;
    private long fallbackMarkMs;
    private long stopMarkMs;
    private long lastMarkMs;

    public long getReadElapsedMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // With readEnd 5000 and base 5200, the result is 0 after clamping; if markBaseMs never
        // ran, base is 0 and the whole 5000 is returned.
        long max = Math.max(0, readEndMs - baseMarkMs);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public long getCurrentMarkMs() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentMarkMs = this.currentMarkMs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentMarkMs;
    }

    public long getReadDurationMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // lastMarkMs must be taken before readStartMs, otherwise the difference is negative and
        // clamps to 0.
        long max = Math.max(0, readStartMs - lastMarkMs);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markStartMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // elapsedRealtime is monotonic and counts time in deep sleep, so differences do not jump
        // when the wall clock is changed.
        startMarkMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markWriteMs() {
        long currentTimeMillis = System.currentTimeMillis();
        writeStartMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCurrentMarkMs(long currentMarkMs) {
        long currentTimeMillis = System.currentTimeMillis();
        this.currentMarkMs = currentMarkMs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDecodeElapsedMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // With decode start 2000 and decode end 2350, this returns 350; if decode end is still 0,
        // the difference is negative and this returns 0.
        long max = Math.max(0, decodeEndMs - decodeStartMs);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markReadEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        readEndMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getRenderMarkMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // This returns the raw mark written by markQueueMs, not an interval.
        long renderStartMs = this.renderStartMs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderStartMs;
    }

    public long getRenderElapsedMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // The start of this pair comes from markQueueStartMs; markQueueMs writes renderStartMs,
        // which this getter does not use.
        long max = Math.max(0, renderEndMs - queueStartMs);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markQueueMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // renderStartMs is the reference point for getLagMs and the value that getRenderMarkMs
        // returns.
        renderStartMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // primary mark if it has been set, otherwise the fallback mark
    public long getFallbackMarkMs() {
        long currentTimeMillis = System.currentTimeMillis();
        long primaryMarkMs = this.primaryMarkMs;
        // A primary mark of exactly zero can only mean it was never set, so the fallback value is
        // returned, and that may itself be zero.
        if (primaryMarkMs != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139835L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return primaryMarkMs;
        }
        long fallbackMarkMs = this.fallbackMarkMs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackMarkMs;
    }

    public void markQueueStartMs() {
        long currentTimeMillis = System.currentTimeMillis();
        queueStartMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markLastMs() {
        long currentTimeMillis = System.currentTimeMillis();
        lastMarkMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markIdleStartMs() {
        long currentTimeMillis = System.currentTimeMillis();
        idleStartMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getFlushElapsedMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // stopMarkMs comes from markStopMs, not markStopMarkMs; with stop 800 and flush start 950,
        // this returns 150.
        long max = Math.max(0, flushStartMs - stopMarkMs);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markRenderEndMs() {
        long currentTimeMillis = System.currentTimeMillis();
        renderEndMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markBaseMs() {
        long currentTimeMillis = System.currentTimeMillis();
        baseMarkMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markFlushStartMs() {
        long currentTimeMillis = System.currentTimeMillis();
        flushStartMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markReadStart() {
        long currentTimeMillis = System.currentTimeMillis();
        readStartMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markPrimaryMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // A later call overwrites the earlier mark, so the lag getters see only the most recent
        // primary mark.
        primaryMarkMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // lag from the render start to the primary mark, or to the fallback mark
    // when the primary mark is not after the render start
    public long getLagMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // With renderStart 1000 and primary 1400, the lag is 400. With primary 0 the difference is
        // -1000, so fallback 1300 gives 300. If fallback is also 0 the result clamps to 0. A
        // primary equal to renderStart also falls through to the fallback.
        long currentLagMs = primaryMarkMs - renderStartMs;
        long lagMs = Math.max(0, currentLagMs <= 0 ? fallbackMarkMs - renderStartMs : currentLagMs);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lagMs;
    }

    public void markDecodeStart() {
        long currentTimeMillis = System.currentTimeMillis();
        decodeStartMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markDecodeEnd() {
        long currentTimeMillis = System.currentTimeMillis();
        decodeEndMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartElapsedMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // With start mark 100 and write start 160, this returns 60; if markStartMs never ran, this
        // returns the whole write reading.
        long max = Math.max(0, writeStartMs - startMarkMs);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markStopMs() {
        long currentTimeMillis = System.currentTimeMillis();
        stopMarkMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markStopMarkMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite its name, this writes fallbackMarkMs, the value getLagMs and getFallbackMarkMs
        // fall back on, and not stopMarkMs.
        fallbackMarkMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getQueueElapsedMs() {
        long currentTimeMillis = System.currentTimeMillis();
        // The interval runs from markIdleStartMs to markWriteEndMs; the writeStartMs set by
        // markWriteMs is not involved.
        long max = Math.max(0, writeEndMs - idleStartMs);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void markWriteEndMs() {
        long currentTimeMillis = System.currentTimeMillis();
        writeEndMs = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139835L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
