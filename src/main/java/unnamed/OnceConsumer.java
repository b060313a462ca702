/*
 * Wraps a Callback3 so that only the first accept call is forwarded to the delegate; every later
 * value is dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只把第一次传入的值转交给被包装的Consumer
 */
public class OnceConsumer<T> implements Callback3<T> {

    private final Callback3<T> delegate;

    private final AtomicBoolean called;


    public OnceConsumer(Callback3<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }


    @Override
    public void accept(T t) {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets exactly one call flip the flag, even across threads. With a null
        // delegate, that first value is consumed and lost.
        if (called.compareAndSet(false, true) && delegate != null) {
            delegate.accept(t);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139190L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
