package unnamed;

import com.google.common.annotations.Beta;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Beta
public abstract class ProxyInvocationHandler implements InvocationHandler {

  private static final Object[] EMPTY_ARGS = new Object[0];

  /**
   * Returns true if {@code proxy} is an instance of {@code interfaceType}, or a proxy class
   * implementing the same interfaces as {@code interfaceType}.
   */
  private static boolean isInstanceOrProxyOf(Object proxy, Class<?> interfaceType) {
    return interfaceType.isInstance(proxy)
        || (Proxy.isProxyClass(proxy.getClass())
            && Arrays.equals(proxy.getClass().getInterfaces(), interfaceType.getInterfaces()));
  }

  @Override
  public boolean equals(Object arg) {
    return super.equals(arg);
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Answers {@code hashCode}, {@code equals} and {@code toString} on the proxy itself and
   * delegates every other call to {@link #doInvoke}.
   */
  @Override
  public final Object invoke(Object proxy, Method method, @NullableDecl Object[] args)
      throws Throwable {
    if (args == null) {
      args = EMPTY_ARGS;
    }
    if (args.length == 0 && method.getName().equals("hashCode")) {
      return hashCode();
    }
    if (args.length == 1
        && method.getName().equals("equals")
        && method.getParameterTypes()[0] == Object.class) {
      Object arg = args[0];
      if (arg == null) {
        return Boolean.FALSE;
      }
      if (proxy == arg) {
        return Boolean.TRUE;
      }
      return isInstanceOrProxyOf(arg, proxy.getClass())
          && equals(Proxy.getInvocationHandler(arg));
    }
    if (args.length == 0 && method.getName().equals("toString")) {
      return toString();
    }
    return doInvoke(proxy, method, args);
  }

  @Override
  public String toString() {
    return super.toString();
  }

  public abstract Object doInvoke(Object proxy, Method method, Object[] args) throws Throwable;
}
