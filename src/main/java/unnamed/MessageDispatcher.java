/*
 * Adapts an android.os.Handler to the HandlerWrapper interface and forwards each call to that
 * handler. It also wraps obtained messages in PooledMessage objects drawn from a process-wide
 * pool. obtainMessage takes a wrapper from the pool, or allocates one, and fills it with a handler
 * message and this dispatcher. Sending the wrapper delivers the inner message and returns the
 * wrapper to the pool with its fields cleared. The pool is static, so all dispatchers share it,
 * and every access to it locks on the list.
 */
package unnamed;

import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.exoplayer2.util.Assertions;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class MessageDispatcher implements HandlerWrapper {
    private static final int MAX_POOL_SIZE = 50;
    @GuardedBy("messagePool")
    private static final List<PooledMessage> messagePool = new ArrayList<>(50);
    private final Handler handler;

    /**
     * A wrapper serves one obtain. After sendToTarget or sendAtFront its message and owner are
     * null, so getTarget or a second send fails the null checks until init refills it.
     */
    public static final class PooledMessage implements HandlerWrapper.Message {
        @Nullable
        private MessageDispatcher owner;
        @Nullable
        private android.os.Message message;

        private PooledMessage() {
        }

        /**
         * Fields are cleared before pooling so an idle wrapper keeps no handler message or
         * dispatcher reachable.
         */
        private void recycleSelf() {
            this.message = null;
            this.owner = null;
            MessageDispatcher.recycle(this);
        }

        public PooledMessage init(android.os.Message message, MessageDispatcher dispatcher) {
            this.message = message;
            this.owner = dispatcher;
            return this;
        }

        @Override // HandlerWrapper.Message
        public HandlerWrapper getTarget() {
            return Assertions.checkNotNull(this.owner);
        }

        @Override // HandlerWrapper.Message
        public void sendToTarget() {
            Assertions.checkNotNull(this.message).sendToTarget();
            recycleSelf();
        }

        public boolean sendAtFront(Handler handler) {
            // The send happens before recycling, while the message is still set. The handler's
            // result is returned even when the send is refused.
            boolean result = handler.sendMessageAtFrontOfQueue(Assertions.checkNotNull(this.message));
            recycleSelf();
            return result;
        }
    }

    public MessageDispatcher(Handler handler) {
        this.handler = handler;
    }

    public static void recycle(PooledMessage message) {
        releaseToPool(message);
    }

    private static void releaseToPool(PooledMessage message) {
        List<PooledMessage> pool = messagePool;
        synchronized (pool) {
            // Once 50 wrappers are idle, further ones are not kept.
            if (pool.size() < 50) {
                pool.add(message);
            }
        }
    }

    private static PooledMessage obtainFromPool() {
        List<PooledMessage> pool = messagePool;
        synchronized (pool) {
            // Taking from the end of the list avoids shifting elements. An empty pool allocates a
            // new wrapper.
            return messagePool.isEmpty() ? new PooledMessage() : messagePool.remove(messagePool.size() - 1);
        }
    }

    @Override
    public void removeCallbacksAndMessages(@Nullable Object token) {
        this.handler.removeCallbacksAndMessages(token);
    }

    @Override
    public void removeMessages(int what) {
        this.handler.removeMessages(what);
    }

    @Override
    public boolean postAtFrontOfQueue(Runnable runnable) {
        return this.handler.postAtFrontOfQueue(runnable);
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    @Override
    public boolean sendEmptyMessageAtTime(int what, long uptimeMs) {
        return this.handler.sendEmptyMessageAtTime(what, uptimeMs);
    }

    @Override
    public boolean sendEmptyMessageDelayed(int what, int delayMs) {
        return this.handler.sendEmptyMessageDelayed(what, delayMs);
    }

    @Override
    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMs) {
        return this.handler.postDelayed(runnable, delayMs);
    }

    @Override
    public boolean hasMessages(int what) {
        return this.handler.hasMessages(what);
    }

    @Override
    public HandlerWrapper.Message obtainMessage(int what) {
        // Each overload builds the handler's own message from the same arguments and binds it to
        // this dispatcher as owner.
        return obtainFromPool().init(this.handler.obtainMessage(what), this);
    }

    @Override
    public HandlerWrapper.Message obtainMessage(int what, int arg1, int arg2) {
        return obtainFromPool().init(this.handler.obtainMessage(what, arg1, arg2), this);
    }

    @Override
    public HandlerWrapper.Message obtainMessage(int what, @Nullable Object obj) {
        return obtainFromPool().init(this.handler.obtainMessage(what, obj), this);
    }

    @Override
    public HandlerWrapper.Message obtainMessage(int what, int arg1, int arg2, @Nullable Object obj) {
        return obtainFromPool().init(this.handler.obtainMessage(what, arg1, arg2, obj), this);
    }

    @Override
    public boolean sendMessageAtFrontOfQueue(HandlerWrapper.Message pendingMessage) {
        // The cast requires a wrapper obtained from this class. Any other HandlerWrapper.Message
        // implementation throws ClassCastException.
        return ((PooledMessage) pendingMessage).sendAtFront(this.handler);
    }

    @Override
    public Looper getLooper() {
        return this.handler.getLooper();
    }
}
