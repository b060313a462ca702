/*
 * Implements a chain of handlers for ad position ids. handle asks this handler's canHandle first
 * and stops with true if it accepts; otherwise it forwards the same context and id to the next
 * handler and returns that result, or false at the end of the chain. Subclasses supply only
 * canHandle, and links are set with setNext.
 */
package unnamed;

import android.content.Context;

/**
 * 支持链式广告处理器
 */
public abstract class ChainedAdHandler implements AdHandler {
    /**
     * The field is public and mutable, so the chain can be rewired directly as well as through
     * setNext; null marks the last handler.
     */
    public AdHandler next;

    @Override
    public void setNext(AdHandler handler) {
        long currentTimeMillis = System.currentTimeMillis();
        this.next = handler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean handle(Context context, String adPositionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // This check runs before any forwarding, so earlier handlers take precedence, and a true
        // here means later handlers are never asked.
        if (canHandle(context, adPositionId)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139188L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // The field is read once into a local so the null check and the call use the same
        // reference even if the field is reassigned in between.
        AdHandler next = this.next;
        if (next != null) {
            boolean handled = next.handle(context, adPositionId);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139188L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return handled;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when this handler declines and there is no next handler.
        return false;
    }

    @Override
    public AdHandler getNext() {
        long currentTimeMillis = System.currentTimeMillis();
        AdHandler next = this.next;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139188L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    /**
     * 判断当前处理器是否可以处理指定广告位的广告
     *
     * @param context 上下文对象
     * @param adPositionId 广告位ID
     * @return 如果可以处理则返回true
     */
    public abstract boolean canHandle(Context context, String adPositionId);
}
