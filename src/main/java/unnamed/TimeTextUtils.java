/*
 * Formats values for display. A publish time becomes elapsed time in the largest fitting unit, and
 * a count becomes either a plain number or a figure in units of ten thousand. It also checks
 * whether an ad response carries every field needed to show app download details. The date pattern
 * and every label and suffix come from StringDecoder.decode, so only the arithmetic and the
 * branching live here.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeTextUtils {

    private final static long SECONDS_PER_MINUTE = 60;

    private final static long SECONDS_PER_HOUR = 60 * 60;

    private final static long SECONDS_PER_DAY = 24 * 60 * 60;

    /**
     * A month is approximated as 30 days and a year as 365 days, so the month and year figures are
     * rounded-down estimates.
     */
    private final static long SECONDS_PER_MONTH = 30 * 24 * 60 * 60;

    private final static long SECONDS_PER_YEAR = 365 * 24 * 60 * 60;

    /**
     * Returns publishTime unchanged when it cannot be parsed, lies in the future, or anything in
     * the block throws, because timeStr starts out as the input.
     */
    public static String formatTimeAgo(String publishTime) {
        String timeStr = publishTime;
        try {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}),
                            Locale.US);
            Date date = simpleDateFormat.parse(publishTime);
            if (date == null) {
                return publishTime;
            }
            long time = date.getTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime < time) {
                return publishTime;
            }
            long deltaTimeInSeconds = (currentTime - time) / 1000;
            if (deltaTimeInSeconds < SECONDS_PER_MINUTE) {
                timeStr = StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
            } else if (deltaTimeInSeconds < SECONDS_PER_HOUR) {
                // Each branch divides by the unit below its upper bound and truncates; for a delta
                // of 7,200 seconds the hour branch yields 7200 / 3600 = 2 followed by its suffix.
                timeStr = (int) (deltaTimeInSeconds / SECONDS_PER_MINUTE)
                        + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {});
            } else if (deltaTimeInSeconds < SECONDS_PER_DAY) {
                timeStr = (int) (deltaTimeInSeconds / SECONDS_PER_HOUR)
                        + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {});
            } else if (deltaTimeInSeconds < SECONDS_PER_MONTH) {
                timeStr = (int) (deltaTimeInSeconds / SECONDS_PER_DAY)
                        + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {});
            } else if (deltaTimeInSeconds < SECONDS_PER_YEAR) {
                timeStr = (int) (deltaTimeInSeconds / SECONDS_PER_MONTH)
                        + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {});
            } else {
                timeStr = (int) (deltaTimeInSeconds / SECONDS_PER_YEAR)
                        + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {});
            }
        } catch (Throwable e) {
        }
        return timeStr;
    }

    public static String formatCount(int count) {
        StringBuilder sb =
                new StringBuilder(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        // Negative counts print as 0. For 12,345 the else branch appends 1, a separator, 2345 /
        // 1000 = 2 and the suffix. 10,500 gives 1, a separator, 0 and the suffix, while exactly
        // 10,000 gives 1 and the suffix with no separator.
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            // counts from 10000 on are shown in units of ten thousand with one decimal digit
            sb.append(count / 10000);
            int remainder = count % 10000;
            if (remainder > 0) {
                sb.append(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                sb.append(remainder / 1000);
            }
            sb.append(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        return sb.toString();
    }

    /**
     * True only when the action type equals 2 and all four text fields are non-empty;
     * TextUtils.isEmpty counts null as empty, but a null nativeResponse throws.
     */
    public static boolean hasAppDownloadInfo(NativeResponse nativeResponse) {
        return nativeResponse.getAdActionType() == 2
                && !TextUtils.isEmpty(nativeResponse.getAppVersion())
                && !TextUtils.isEmpty(nativeResponse.getPublisher())
                && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink())
                && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink());
    }
}
