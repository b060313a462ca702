package unnamed;

/**
 * 类映射注册表
 */
public class ClassMappingRegistry {
    public static void registerAll(){
        long currentTimeMillis = System.currentTimeMillis();
        registerMapping(BuildFlavor.class, SdkInfoImpl.class);
        registerMapping(DeviceInfoProvider.class, UserLocationProvider.class);
        registerMapping(BiddingAd.class, StorageProxy.class);
        registerMapping(UserApi.class, UserInfoServiceDelegate.class);
        registerMapping(ReportService.class, WxPayService.class);
        registerMapping(SocialAuthService.class, AlipayManager.class);
        long currentTimeMillis2 = System.currentTimeMillis();

        long j = 1717729139256L;
        if (currentTimeMillis2 - currentTimeMillis > j) {
            System.out.println(
                    (currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static void registerMapping(Class<?> abstractClass, Class<?> concreteClass) {
        long currentTimeMillis = System.currentTimeMillis();

        String name = abstractClass.getCanonicalName();
        concreteClass.getCanonicalName();
        ServiceLocator.register(name, concreteClass);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        long j = 1717729139256L;
        if (currentTimeMillis2 > j) {
            System.out.println(
                    "" + currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
