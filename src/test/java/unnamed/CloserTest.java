package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CloserTest {

    /** An unchecked exception from a closeable, or from the block the closer guards, comes out as itself. */
    @Test
    public void uncheckedExceptionsComeOutUnwrapped() {
        IllegalStateException failure = new IllegalStateException("closing failed");
        Closer closer = Closer.create();
        closer.register(() -> {
            throw failure;
        });
        assertSame(failure, assertThrows(Throwable.class, closer::close));
        assertSame(failure, assertThrows(Throwable.class, () -> Closer.create().rethrow(failure)));
        assertSame(failure, assertThrows(Throwable.class, () -> Closer.create().rethrow(failure, InterruptedException.class)));
    }
}
