package unnamed;

import android.app.Application;
import android.content.Context;

public class AdSdkWrapper extends AbstractSdkBase implements Summarized {
    private SdkDelegate proxy;

    @Override
    public void attachBaseContext(Context base) {
        long currentTimeMillis = System.currentTimeMillis();
        proxy.attachBaseContext(base);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717729139726L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(application);
        proxy = new SdkDelegate();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717729139726L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setPrivacyCallback(ResultCallback<Boolean> privacyCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        proxy.setPrivacyCallback(privacyCallback);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1717729139726L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
