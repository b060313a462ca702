package unnamed;

import static unnamed.Checks.checkNotNull;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Throwables;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.checkerframework.checker.nullness.compatqual.MonotonicNonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Beta
@GwtIncompatible
public final class    Closer implements Closeable {

  private static final SuppressionStrategy DEFAULT_STRATEGY =
      ReflectiveSuppressor.isAvailable() ? ReflectiveSuppressor.INSTANCE : LoggingSuppressor.INSTANCE;

  /** The suppressor implementation to use. */
  @VisibleForTesting
  public final SuppressionStrategy suppressor;

  private final Deque<Closeable> stack = new ArrayDeque<Closeable>(4);
  private @MonotonicNonNullDecl Throwable thrown;

  /** Creates a new {@link Closer}. */
  @VisibleForTesting
  public Closer(SuppressionStrategy suppressor) {
      this.suppressor = checkNotNull(suppressor);
  }

  /** Creates a new {@link Closer}. */
  public static Closer create() {
    return new Closer(DEFAULT_STRATEGY);
  }

  /** Stores the given throwable and rethrows it. */
  public <X extends Exception> RuntimeException rethrow(Throwable e, Class<X> declaredType)
      throws IOException, X {
      checkNotNull(e);
    thrown = e;
    Throwables.propagateIfPossible(e, IOException.class);
    Throwables.propagateIfInstanceOf(e, declaredType);
    throw new RuntimeException(e);
  }

  /** Stores the given throwable and rethrows it. */
  public <X1 extends Exception, X2 extends Exception> RuntimeException rethrow(
      Throwable e, Class<X1> declaredType1, Class<X2> declaredType2) throws IOException, X1, X2 {
      checkNotNull(e);
    thrown = e;
    Throwables.propagateIfInstanceOf(e, IOException.class);
    Throwables.propagateIfPossible(e, declaredType1, declaredType2);
    throw new RuntimeException(e);
  }

  /** Stores the given throwable and rethrows it. */
  public RuntimeException rethrow(Throwable e) throws IOException {
      checkNotNull(e);
    thrown = e;
    Throwables.propagateIfPossible(e, IOException.class);
    throw new RuntimeException(e);
  }

  /**
   * Registers the given {@code closeable} to be closed when this {@code Closer} is {@linkplain
   * #close closed}.
   *
   * @return the given {@code closeable}
   */
   @CanIgnoreReturnValue
  public <C extends Closeable> C register(@NullableDecl C closeable) {
      if (closeable != null) {
          stack.addFirst(closeable);

      }

    return closeable;
  }

  @Override
  public void close() throws IOException {
      Throwable throwable = thrown;

    // close closeables in the reverse order of registration
    while (!stack.isEmpty()) {
      Closeable closeable = stack.removeFirst();
        try {
            closeable.close();
        } catch (Throwable e) {
            if (throwable == null) {
                throwable = e;
            } else {
                suppressor.suppress(closeable, throwable, e);
            }
        }
    }

    if (thrown == null && throwable != null) {
        Throwables.propagateIfPossible(throwable, IOException.class);
        throw new AssertionError(throwable);
    }
  }

  /**
   * Suppression strategy interface.
   */
  @VisibleForTesting
  public interface SuppressionStrategy {
    /**
     * Suppresses the given exception ({@code suppressed}) which was thrown when attempting to close
     * the given closeable. {@code thrown} is the exception that is actually being thrown from the
     * method. Implementations of this method should not throw under any circumstances.
     */
    void suppress(Closeable closeable, Throwable thrown, Throwable suppressed);
  }

  /**
   * Suppression strategy that uses reflection to call {@code
   * Throwable.addSuppressed(Throwable)} on the thrown exception. If this isn't supported,
   * {@link #DEFAULT_STRATEGY} falls back to logging.
   */
  @VisibleForTesting
  public static final class ReflectiveSuppressor implements SuppressionStrategy {
    public static final ReflectiveSuppressor INSTANCE = new ReflectiveSuppressor();

    /** {@code null} if the current JRE doesn't support addSuppressed. */
    public static final Method addSuppressedMethod = findAddSuppressed();

    private static Method findAddSuppressed() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (Throwable e) {
            return null;
        }
    }

    /** Returns whether or not {@link ReflectiveSuppressor} is available for use. */
    public static boolean isAvailable() {
        return addSuppressedMethod != null;
    }

    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
        if (thrown == suppressed) {
            return;

        }
        try {
            addSuppressedMethod.invoke(thrown, suppressed);
        } catch (Throwable e) {
            // addSuppressed not available
            LoggingSuppressor.INSTANCE.suppress(closeable, thrown, suppressed);
        }
    }
  }

  /**
   * Suppression strategy which simply logs the suppressed exception.
   */
  @VisibleForTesting
  public static final class LoggingSuppressor implements SuppressionStrategy {
    public static final LoggingSuppressor INSTANCE = new LoggingSuppressor();

    @Override
    public void suppress(Closeable closeable, Throwable thrown, Throwable suppressed) {
      LogHolder.logger.log(
          Level.WARNING,
          "Suppressing exception thrown when closing " + closeable,
          suppressed);
    }
  }

  private static final class LogHolder {
    static final Logger logger = Logger.getLogger(Closer.class.getName());
  }
}
