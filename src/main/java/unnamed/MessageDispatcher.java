package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class MessageDispatcher implements ListenableMessageTarget {
    private static final int MAX_POOL_SIZE = 50;
    @GuardedBy("messagePool")
    private static final List<PooledMessage> messagePool = new ArrayList<>(50);
    private final Handler handler;

    public static final class PooledMessage implements ListenableMessageTarget.PendingMessage {
        @Nullable
        private MessageDispatcher owner;
        @Nullable
        private Message message;

        private PooledMessage() {
        }

        private void recycleSelf() {
            this.message = null;
            this.owner = null;
            MessageDispatcher.recycle(this);
        }

        public PooledMessage init(Message message, MessageDispatcher dispatcher) {
            this.message = message;
            this.owner = dispatcher;
            return this;
        }

        @Override // unnamed.ListenableMessageTarget.PendingMessage
        public ListenableMessageTarget getTarget() {
            return Assertions.checkNotNull(this.owner);
        }

        @Override // unnamed.ListenableMessageTarget.PendingMessage
        public void sendToTarget() {
            Assertions.checkNotNull(this.message).sendToTarget();
            recycleSelf();
        }

        public boolean sendAtFront(Handler handler) {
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
        List<PooledMessage> list = messagePool;
        synchronized (list) {
            if (list.size() < 50) {
                list.add(message);
            }
        }
    }

    private static PooledMessage obtainFromPool() {
        List<PooledMessage> list = messagePool;
        synchronized (list) {
            return messagePool.isEmpty() ? new PooledMessage() : messagePool.remove(messagePool.size() - 1);
        }
    }

    @Override // unnamed.ListenableMessageTarget
    public void removeCallbacks(@Nullable Object obj) {
        this.handler.removeCallbacksAndMessages(obj);
    }

    @Override // unnamed.ListenableMessageTarget
    public void removeMessages(int i) {
        this.handler.removeMessages(i);
    }

    @Override // unnamed.ListenableMessageTarget
    public boolean postAtFrontOfQueue(Runnable runnable) {
        return this.handler.postAtFrontOfQueue(runnable);
    }

    @Override // unnamed.ListenableMessageTarget
    public boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    @Override // unnamed.ListenableMessageTarget
    public boolean sendEmptyMessageAtTime(int i, long j) {
        return this.handler.sendEmptyMessageAtTime(i, j);
    }

    @Override // unnamed.ListenableMessageTarget
    public boolean sendEmptyMessageDelayed(int i, int i2) {
        return this.handler.sendEmptyMessageDelayed(i, i2);
    }

    @Override // unnamed.ListenableMessageTarget
    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    @Override // unnamed.ListenableMessageTarget
    public boolean postDelayed(Runnable runnable, long j) {
        return this.handler.postDelayed(runnable, j);
    }

    @Override // unnamed.ListenableMessageTarget
    public boolean hasMessages(int i) {
        return this.handler.hasMessages(i);
    }

    @Override // unnamed.ListenableMessageTarget
    public ListenableMessageTarget.PendingMessage obtainMessage(int what) {
        return obtainFromPool().init(this.handler.obtainMessage(what), this);
    }

    @Override // unnamed.ListenableMessageTarget
    public ListenableMessageTarget.PendingMessage obtainMessage(int i, int i2, int i3) {
        return obtainFromPool().init(this.handler.obtainMessage(i, i2, i3), this);
    }

    @Override // unnamed.ListenableMessageTarget
    public ListenableMessageTarget.PendingMessage obtainMessage(int i, @Nullable Object obj) {
        return obtainFromPool().init(this.handler.obtainMessage(i, obj), this);
    }

    @Override // unnamed.ListenableMessageTarget
    public ListenableMessageTarget.PendingMessage obtainMessage(int i, int i2, int i3, @Nullable Object obj) {
        return obtainFromPool().init(this.handler.obtainMessage(i, i2, i3, obj), this);
    }

    @Override // unnamed.ListenableMessageTarget
    public boolean sendMessageAtFront(ListenableMessageTarget.PendingMessage pendingMessage) {
        return ((PooledMessage) pendingMessage).sendAtFront(this.handler);
    }

    @Override // unnamed.ListenableMessageTarget
    public Looper getLooper() {
        return this.handler.getLooper();
    }
}
