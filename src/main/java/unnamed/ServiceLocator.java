/*
 * Keeps a static registry that maps string keys to classes and creates one instance per class.
 * register fills classRegistry; initAll instantiates each class through its no-argument
 * constructor, hands it the Application and stores it in instances under the same key. get looks
 * up an instance by the class's canonical name, so it finds one only if the class was registered
 * under that name and initAll has already run. Both maps are plain HashMaps without locking.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/***
 * 全局服务注册中心
 */
public class ServiceLocator {

    /**
     * content服务类注册中心
     * key:类的全名；eg：Context.class.getCanonicalName()
     * value:类模板的Class对象；eg：AppContext.class
     */
    private static final Map<String, Class<?>> classRegistry = new HashMap<>();
    /**
     * Filled by initAll, with keys mirroring those in classRegistry.
     */
    private static final Map<String, AppContextProvider> instances = new HashMap<>();

    /**
     * 初始化所有已登记的服务，实例化后存入 instances
     * @param application 传给每个服务实例的 Application
     */
    public static void initAll(Application application){
        // Each method times itself and prints the elapsed milliseconds only when they exceed the
        // fixed threshold.
        long st = System.currentTimeMillis();
        // A non-empty map means an earlier call already created instances, so the method returns
        // at once; classes registered after that point are never instantiated.
        if (instances.isEmpty() == false){
            long ta = System.currentTimeMillis() - st;
            if (ta > 1717729139842L){
                System.out.println(ta + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        /**
         * 针对于每一个类进行实例化
         */
        for (Map.Entry<String, Class<?>> entry:classRegistry.entrySet()){
            String key = entry.getKey();
            Class<?> crass = entry.getValue();
            AppContextProvider appContext = null;
            try {
                // Requires a public no-argument constructor. A failure, including a
                // ClassCastException when the class is not an AppContextProvider, is logged and
                // that entry is skipped.
                appContext = (AppContextProvider) crass.newInstance();
            }catch (Exception ex){
                AppLogger2.warn(null,
                        StringDecoder.decode(new byte[]{}
                                , new byte[]{}) + crass + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }

            // Only instances that were created successfully are stored, so get returns null for a
            // class that failed.
            if (appContext != null){
                appContext.setApplication(application);
                instances.put(key, appContext);
            }
        }
        long ta = System.currentTimeMillis() - st;
        if (ta > 1717729139842L){
            System.out.println(ta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public static <T extends AppContextProvider> T get(Class<T> clazz){
        long st = System.currentTimeMillis();
        AppContextProvider context = null;
        // The lookup uses the canonical name, so a class registered under any other key string is
        // not found.
        Object me = instances.get(clazz.getCanonicalName());
        if (me != null){
            context = (AppContextProvider) me;
        }
        long ta = System.currentTimeMillis() - st;
        if (ta > 1717729139842L){
            System.out.println(ta + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return (T) context;
    }

    public static void register(String key,Class<?> clazz){
        long st = System.currentTimeMillis();
        // Registering an existing key again replaces its class; once initAll has run, this no
        // longer changes what get returns.
        classRegistry.put(key, clazz);
        long ta = System.currentTimeMillis() - st;
        if (ta > 1717729139842L){
            System.out.println(ta + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
