/*
 * Handler that forwards each message to a wrapped handler. Any Exception the wrapped handler
 * throws has its stack trace printed instead of propagating. The elapsed milliseconds are printed
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class HandlerProxy extends Handler {
    private Handler delegate;

    public HandlerProxy(Handler delegate) {
        this.delegate = delegate;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        try {
            this.delegate.handleMessage(msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
