/*
 * Condition whose every method passes its arguments to whatever delegate() returns and hands back
 * that result unchanged, so subclasses supply only the target.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

/**
 * 委托条件
 * 所有调用都转发给{@link #delegate()}返回的{@link Condition}。
 */
public abstract class DelegatingCondition implements Condition {
    /**
     * Called again for each forwarded call, so an implementation may return a different Condition
     * over time; a null return makes each method throw NullPointerException.
     */
    public abstract Condition delegate();

    @Override
    public void await() throws InterruptedException {
        delegate().await();
    }

    @Override
    public long awaitNanos(long awaitNanos) throws InterruptedException {
        // The remaining-time estimate comes straight from the delegate; zero or less means the
        // wait timed out.
        return delegate().awaitNanos(awaitNanos);
    }

    @Override
    public void awaitUninterruptibly() {
        delegate().awaitUninterruptibly();
    }

    @Override
    public boolean awaitUntil(Date deadline) throws InterruptedException {
        return delegate().awaitUntil(deadline);
    }

    @Override
    public void signal() {
        delegate().signal();
    }

    @Override
    public void signalAll() {
        delegate().signalAll();
    }

    @Override
    public boolean await(long time,  TimeUnit unit) throws InterruptedException {
        return delegate().await(time,unit);
    }
}
