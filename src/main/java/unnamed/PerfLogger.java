/*
 * Holds four static reporting hooks that take a bubble listener and either an int or a video
 * player. None of them reads its parameters. Each one reads the clock twice in a row and compares
 * the gap with a fixed constant. It prints the gap followed by a decoded suffix only when the gap
 * is larger.
 */
package unnamed;

public final class PerfLogger {
    public static void reportSlowInit(BubbleListener bubble, int textSolid) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139546L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as reportSlowInit; neither argument is read.
     */
    public static void reportSlowUpdate(BubbleListener bubble, int textSolid) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139546L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as reportSlowInit; neither argument is read.
     */
    public static void reportSlowTick(BubbleListener bubble, int textSolid) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139546L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a VideoAdPlayer in place of the int, and the body matches the other three.
     */
    public static void reportSlowLoad(BubbleListener bubble, VideoAdPlayer player) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139546L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
