/*
 * Ad loader pool for one named channel. Each override times its call to the inherited behaviour
 * and returns the result unchanged. It prints the elapsed milliseconds with a decoded suffix when
 * they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends AdLoaderPool {
    private final String channelName;

    /**
     * The channel name is fixed at construction and returned by getChannelName.
     */
    public TimedAdLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public void onLoadResult(AdLoader adLoader, boolean isReloadOnFailed) {
        long start = System.currentTimeMillis();
        super.onLoadResult(adLoader, isReloadOnFailed);
        long end = System.currentTimeMillis();
        // The elapsed time comes from System.currentTimeMillis, so it is wall-clock time and can
        // jump if the clock is changed.
        long elapsed = end - start;
        if (elapsed > 1717729139142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadError(int priorityLevel) {
        long start = System.currentTimeMillis();
        super.setMaxLoaders(priorityLevel);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        // The timed section only reads the field set in the constructor.
        String t = this.channelName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public boolean canUseLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // The inherited answer is kept in a local so the timing check runs before it is returned.
        boolean t = super.canUseLoader(adLoader);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        int t = super.getPriority();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139142L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }
}
