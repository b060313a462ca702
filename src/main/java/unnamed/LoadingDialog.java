/*
 * An anti-addiction notice. Its content puts a year, month and day into a template from
 * StringDecoder, and its button uses the confirm string. The date is today's, or tomorrow's from
 * 22:00 on, by the device's local calendar. onCloseClick is a static handler that calls the
 * session's exit callback if one is set.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;

import java.util.Calendar;

public class LoadingDialog extends AntiAddictionBaseDialog {

    public LoadingDialog() {
        super();

        // Fixes the tap listener at construction; a later setClickListener call would replace it.
        setClickListener(ClickForwarder.INSTANCE);
    }

    /**
     * 关闭按钮
     */
    @SensorsDataInstrumented
    public static void onCloseClick(View v) {
        long start = System.currentTimeMillis();
        SdkConfigModel exitCallback = SessionManager.getInstance().getExitCallback();
        // With no exit callback registered, the tap is only tracked.
        if (exitCallback != null) {
            exitCallback.exit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns {year, month 1-12, day}. Example: at 22:30 on the last day of year Y, hour 22 >= 22
     * adds a day, giving {Y+1, 1, 1}; at 21:59 the same day is returned.
     */
    private int[] getNextDayDate() {
        long start = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // Calendar.add rolls over month and year ends, so adding a day on the last day of a year
        // moves into the next year.
        calendar.add(Calendar.DAY_OF_YEAR, hourOfDay >= 22 ? 1 : 0);
        int[] array = new int[3];
        array[0] = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        array[1] = calendar.get(Calendar.MONTH) + 1;
        array[2] = calendar.get(Calendar.DAY_OF_MONTH);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return array;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        // Read from the application's resources, so the text follows the app's locale.
        String text = AppCore.getApplication().getString(R.string.module_anti_addiction_common_btn_confirm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getContentText() {
        long start = System.currentTimeMillis();
        int[] array = getNextDayDate();
        // The template receives the three ints in the order year, month, day.
        String text = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                array[0], array[1], array[2]);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
