/*
 * Offers four static hooks for ad loader lifecycle points and events: creation, resume, destroy,
 * and a coded event with a message. None of them reads its AdLoader3, code or message. Each one
 * only takes two clock readings back to back and prints their difference with a decoded suffix
 * when it exceeds a fixed threshold. Callers can therefore invoke them in any order and with null
 * arguments.
 */
package unnamed;

public final class TimingLogger {
    public static void logCreate(AdLoader3 adLoader) {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logResume(AdLoader3 adLoader) {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDestroy(AdLoader3 adLoader) {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logEvent(AdLoader3 adLoader, int code, String message) {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
