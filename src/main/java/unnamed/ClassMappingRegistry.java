/*
 * Binds each listed interface or base class to an implementation class in ServiceLocator, keyed by
 * the first class's canonical name. registerAll calls registerMapping once per pair, in a fixed
 * order. Both methods time their work with System.currentTimeMillis and print the elapsed
 * milliseconds with a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

/**
 * 类映射注册表
 */
public class ClassMappingRegistry {
    public static void registerAll(){
        long startTime = System.currentTimeMillis();
        registerMapping(BuildFlavor.class, SdkInfoImpl.class);
        registerMapping(DeviceInfoProvider.class, UserLocationProvider.class);
        registerMapping(BiddingAd.class, StorageProxy.class);
        registerMapping(UserApi.class, UserInfoServiceDelegate.class);
        registerMapping(ReportService.class, WxPayService.class);
        registerMapping(SocialAuthService.class, AlipayManager.class);
        long endTime = System.currentTimeMillis();

        long threshold = 1717729139256L;
        if (endTime - startTime > threshold) {
            System.out.println(
                    (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static void registerMapping(Class<?> abstractClass, Class<?> concreteClass) {
        long startTime = System.currentTimeMillis();

        String name = abstractClass.getCanonicalName();
        concreteClass.getCanonicalName();
        // getCanonicalName returns null for anonymous or local classes, so such a class would be
        // registered under a null name.
        ServiceLocator.register(name, concreteClass);
        long elapsed = System.currentTimeMillis() - startTime;
        long threshold = 1717729139256L;
        if (elapsed > threshold) {
            System.out.println(
                    "" + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
