/*
 * Process-wide registry reached through a lazily loaded holder class; it maps names to
 * ModuleHandle objects, owns one AdLoadProvider, and runs a one-time init that initializes
 * ComponentHub. Registration, lookup and removal work whether or not init has run. Every method
 * times its own body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.concurrent.atomic.AtomicBoolean;

public class ModuleRegistry {
    /**
     * Both flags only ever go from false to true, inside init, so once initialized is set, every
     * later init call goes straight to the listener.
     */
    private final AtomicBoolean initializing = new AtomicBoolean();
    private final AtomicBoolean initialized = new AtomicBoolean();
    /**
     * Keys are always non-empty names. Registering an existing name replaces its handle, and a
     * null handle can be stored, so a null result from getModule does not tell you whether the
     * name was registered.
     */
    private final ArrayMap<String, ModuleHandle> modules = new ArrayMap<>();
    /**
     * Created together with the registry, so getInitializer returns the same object on every call.
     */
    private final AdLoadProvider initializer = new AdServiceImpl();

    /**
     * Loading InstanceHolder on the first call creates the single registry; later calls return
     * that same object.
     */
    public static ModuleRegistry getInstance() {
                    long _tt = System.currentTimeMillis();
            
                    ModuleRegistry r = ModuleRegistry.InstanceHolder.getInstance();
            
                    long _o = System.currentTimeMillis() - _tt;
            
                    // Prints the elapsed time plus a decoded suffix only when it exceeds the fixed
                    // threshold; the same check ends every method here.
                    if (_o > 1717729139527L) {
                        System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            
                    return r;
                }

    /**
     * 从注册表中删除 ModuleHandle。
     */
    public void removeModule(String name) {
                    long _tt = System.currentTimeMillis();
            
                    // TextUtils.isEmpty is true for both null and "", so such names are ignored;
                    // removing a name that is not registered changes nothing.
                    if (!TextUtils.isEmpty(name)) {
                        modules.remove(name);
                    }
            
                    long _o = System.currentTimeMillis() - _tt;
            
                    if (_o > 1717729139527L) {
                        System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            
                }

    public AdLoadProvider getInitializer() {
                    long _tt = System.currentTimeMillis();
            
                    AdLoadProvider r = initializer;
            
                    long _o = System.currentTimeMillis() - _tt;
            
                    if (_o > 1717729139527L) {
                        System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            
                    return r;
                }

    /**
     * 将ModuleHandle注册到注册表中。
     */
    public void registerModule(String name, ModuleHandle handler) {
                    long _tt = System.currentTimeMillis();
            
                    // Null or empty names are dropped without any error, so the handler is simply
                    // not stored.
                    if (!TextUtils.isEmpty(name)) {
                        modules.put(name, handler);
                    }
            
                    long _o = System.currentTimeMillis() - _tt;
            
                    if (_o > 1717729139527L) {
                        System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            
                }

    public boolean isInitialized() {
                    long _tt = System.currentTimeMillis();
            
                    boolean r = initialized.get();
            
                    long _o = System.currentTimeMillis() - _tt;
            
                    if (_o > 1717729139527L) {
                        System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            
                    return r;
                }

    public ModuleHandle getModule(String name) {
                    long _tt = System.currentTimeMillis();
            
                    // Returns null for a null or empty name without reading the map; an
                    // unregistered name also yields null.
                    if (TextUtils.isEmpty(name)) {
                        long _o = System.currentTimeMillis() - _tt;

                        if (_o > 1717729139527L) {
                            System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return null;
                    }
            
                    ModuleHandle r = modules.get(name);
            
                    long _o = System.currentTimeMillis() - _tt;
            
                    if (_o > 1717729139527L) {
                        System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
            
                    return r;
                }

    /**
     * 初始化，只执行一次；已初始化时直接回调 listener。
     */
    public void init(Context context, AdConfig5 settings, ProgressListener listener) {
                    long _tt = System.currentTimeMillis();
            
                    // On repeat calls, context and settings are ignored and the listener is
                    // notified at once.
                    if (initialized.get()) {
                        if (listener != null) listener.onSuccess();

                        long _o = System.currentTimeMillis() - _tt;

                        if (_o > 1717729139527L) {
                            System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                    // A call that arrives while initializing is set, but initialized is not yet,
                    // returns without ever notifying its listener.
                    if (initializing.get()) {
                        long _o = System.currentTimeMillis() - _tt;

                        if (_o > 1717729139527L) {
                            System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                    initializing.set(true);
            
                    // Setting initialized before ComponentHub starts means a call made during hub
                    // setup takes the already-initialized path and is not dropped.
                    initialized.set(true);
            
                    ComponentHub.getInstance().init(context);
            
                    // The listener hears success only after ComponentHub's init has returned.
                    if (listener != null) listener.onSuccess();

                    long _o = System.currentTimeMillis() - _tt;

                    if (_o > 1717729139527L) {
                        System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
    /**
     * The private constructor means only InstanceHolder can create the registry.
     */
    private ModuleRegistry() {
    }

    public final static class InstanceHolder {
        /**
         * Created when the holder class is first loaded, which the JVM does once and in a
         * thread-safe way.
         */
        private final static ModuleRegistry instance = new ModuleRegistry();

        private InstanceHolder() {
        }

		public static ModuleRegistry getInstance() {
                long _tt = System.currentTimeMillis();

                ModuleRegistry r = instance;

                long _o = System.currentTimeMillis() - _tt;

                if (_o > 1717729139527L) {
                    System.out.println(_o + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return r;
            }
    }
}
