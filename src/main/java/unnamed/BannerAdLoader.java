/*
 * Adapts AdBase, typed with AdShowListener and NativeAdInstance, to the NativeAdInstance interface
 * by delegating each call to an inherited AdBase method. Prices go through setFloorPrice and
 * setPrice and are read back through getPrice. Extra info comes from toJson, listener binding goes
 * through setListener, loading goes through load, and display goes through super.show. The
 * activity class reported for display is fixed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.meteor.page.FullVideoActivity;

import org.json.JSONObject;

public class BannerAdLoader extends AdBase<AdShowListener, NativeAdInstance> implements NativeAdInstance {

    @Override
    public void setPriceInfo(double floorPrice, double price) {
        long startTime = System.currentTimeMillis();
        // The floor price is stored before the bid price, each through its own AdBase setter.
        setFloorPrice(floorPrice);
        setPrice(price);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        // The eCPM is read through AdBase.getPrice, the same store setPriceInfo writes its second
        // argument to, rather than from a separate field.
        double price = getPrice();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        // The extra info is whatever AdBase.toJson builds; nothing is added to it here.
        JSONObject jsonObject = toJson();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public Class<?> getAdActivityClass() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always FullVideoActivity, whatever config the ad was loaded with.
        return FullVideoActivity.class;
    }

    public void loadAd(Context context, AdConfigItem adConfigItem, ItemCallback adNotifyListener) {
        long startTime = System.currentTimeMillis();
        // Passes all three arguments unchanged to AdBase.load.
        load(context, adConfigItem, adNotifyListener);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindAd(AdShowListener adShowListener) {
        long startTime = System.currentTimeMillis();
        // Binds the listener through AdBase.setListener; setAdListener also routes here.
        setListener(adShowListener);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAdListener(ModuleHandle moduleHandle) {
        long startTime = System.currentTimeMillis();
        // The cast runs first, so a ModuleHandle that is not an AdShowListener throws
        // ClassCastException and no listener is stored.
        bindAd((AdShowListener) moduleHandle);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.show(activity);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139525L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
