/*
 * Adds logging around an inherited ad loader. loadAd runs the parent load and then logs the
 * inherited sourceType. onLoadFailed runs the parent failure handling and then logs an error
 * naming this class, the position id, the ad unit id and a source name.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class TimedAdTask extends ConfigurableAdLoader {

    public TimedAdTask(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdSlotState3 adSlotState, String sourceType) {
        super(context, adRequest, positionConfigItem, listener, adSlotState, sourceType);
    }

    @Override
    public void loadAd() {
        // Takes a start time so the elapsed time of the parent load and the logging can be
        // measured below.
        long strD = System.currentTimeMillis();
        super.loadAd();
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType);
        String loadAdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        long adT = System.currentTimeMillis() - strD;
        if (adT > 1717729139115L) {
            System.out.println(adT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFailed(String adErrorMsg) {
        long defAdS = System.currentTimeMillis();
        super.onLoadFailed(adErrorMsg);
        // Uses the inherited platform as the name when sourceType is null, empty or equal to one
        // decoded value; otherwise it uses sourceType.
        String adName = TextUtils.isEmpty(sourceType) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType) ? platform : sourceType;
        // A fixed Locale makes the message format the same whatever the device locale is.
        String error = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), TimedAdTask.class.getSimpleName(), positionId, adUnitId, adName);
        // Logged under the inherited tag after the parent has handled the failure.
        AppLogger2.error(tag, error);
        long defAdT = System.currentTimeMillis() - defAdS;
        if (defAdT > 1717729139115L) {
            System.out.println(defAdT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
