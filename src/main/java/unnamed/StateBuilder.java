/*
 * Collects eight numeric values through chained setters and copies them into an Android Bundle.
 * Each setter stores one field and returns the same builder, so calls can come in any order and
 * any of them can be skipped. toBundle reads the fields only when it is called, so it can be
 * called more than once, and each call reflects the values set by then. Position, duration and
 * length are stored as longs; count, step, level, scale and index are stored as ints.
 */
package unnamed;

import android.os.Bundle;

public class StateBuilder {
    /**
     * index has no initializer, so it starts at 0, the same as position, duration, length and
     * count.
     */
    private int index;
    private long position = 0;
    private long duration = 0;
    private long length = 0;
    private int count = 0;
    /**
     * step, level and scale start at 1, so a toBundle call that skips their setters stores 1 for
     * each of them.
     */
    private int step = 1;
    private int level = 1;
    private int scale = 1;

    /**
     * The value is stored without any check, so zero and negative numbers are kept as given. The
     * method returns this builder so calls can be chained, and every other setter below works the
     * same way.
     */
    public StateBuilder setLevel(int level) {
        final long t_start = System.currentTimeMillis();
        this.level = level;
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return this;
    }
    /**
     * Takes a long, so values beyond the int range are stored without truncation.
     */
    public StateBuilder setDuration(long duration) {
        final long t_start = System.currentTimeMillis();
        this.duration = duration;
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return this;
    }
    public StateBuilder setPosition(long position) {
        final long t_start = System.currentTimeMillis();
        this.position = position;
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return this;
    }
    public StateBuilder setScale(int scale) {
        final long t_start = System.currentTimeMillis();
        this.scale = scale;
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return this;
    }
    public StateBuilder setCount(int count) {
        final long t_start = System.currentTimeMillis();
        this.count = count;
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return this;
    }
    /**
     * Creates a new Bundle on each call, so later setter calls do not change a Bundle that was
     * already returned, and the builder keeps no reference to it.
     */
    public Bundle toBundle() {
        final long t_start = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        // Each key comes from StringDecoder.decode when this method runs. A Bundle keeps only the
        // last value put under a given key.
        bundle.putLong(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), this.position);
        bundle.putLong(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), this.duration);
        bundle.putLong(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), this.length);
        // From here on, the int fields go in with putInt. A reader must use getInt for them,
        // because getLong on an int entry returns the default value instead of the stored number.
        bundle.putInt(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), this.count);
        bundle.putInt(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), this.step);
        bundle.putInt(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), this.level);
        bundle.putInt(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), this.scale);
        // index is put last, after the three long fields and the other four int fields.
        bundle.putInt(StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ), this.index);
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return bundle;
    }
    public StateBuilder setStep(int step) {
        final long t_start = System.currentTimeMillis();
        this.step = step;
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return this;
    }

    public StateBuilder setIndex(int index) {
        final long t_start = System.currentTimeMillis();
        this.index = index;
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return this;
    }

    /**
     * Like duration and position, length is a long and goes into the Bundle with putLong.
     */
    public StateBuilder setLength(long length) {
        final long t_start = System.currentTimeMillis();
        this.length = length;
        final long thresh_diff = 1717729139524L;
        long t_end = System.currentTimeMillis() - t_start;
        if (t_end > thresh_diff) System.out.println(t_end + StringDecoder.decode(
                new byte[] {},
                new byte[] {}
        ));
        return this;
    }
}
