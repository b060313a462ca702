/*
 * Decides whether a limited action may be performed, using a day number, a use count, a last-use
 * date and a JSON quota list kept in preferences. checkQuota validates the stored data, picks the
 * quota entry whose lastLetter matches the last character of the device identifier, and derives a
 * day index from the days since the stored date. It optionally records one more use, then passes
 * the entry's two values plus day and count to canConsume. Missing data, an unmatched device or
 * any exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.Date;
import java.util.List;

/**
 * 限流控制
 *
 */

public class QuotaChecker {
    public static final String QUOTA_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 检查并消耗配额
     * @param isConsume 是否真正消耗次数
     * @return 是否可以消耗
     */
    public static boolean checkQuota(boolean isConsume) {
        // 1、检测数据是否齐全
        PrefsEditor prefs = PrefsEditor.getInstance(AppHelper.getApplication());
        // 当前天数
        int currentDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        // 当前次数
        int currentCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        // 上次使用
        String lastDate = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // 动态配额数据
        String quota = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // 以下解码结果及拼接的信息均未被使用
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String quotaMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + quota;
        // All four stored values must be present; -1 and the empty string are the defaults that
        // mark a value as never written.
        if (TextUtils.isEmpty(lastDate) || currentCount == -1 || currentDay == -1 || TextUtils.isEmpty(quota)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        // 2、检查数据
        try {
            // 计算方式
            Integer codeType = null;
            // 计算指数
            Integer operaterIndex = null;

            // The quota string must be a JSON array of UsageEntry; a parse error is caught below
            // and returns false.
            List<UsageEntry> list = JSON.parseArray(quota, UsageEntry.class);
            if (list == null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
            String deviceId = DeviceInfoUtils.getDeviceIdentifier(AppHelper.getApplication());
            // An empty identifier cannot be matched, and would also make the substring below fail.
            if (TextUtils.isEmpty(deviceId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            } else {
                // Only the final character is kept, e.g. an identifier ending in "7" selects the
                // entry whose lastLetter is "7".
                deviceId = deviceId.substring(deviceId.length() - 1);
            }

            for (UsageEntry ele : list) {
                // The first matching entry wins; later entries with the same lastLetter are
                // ignored.
                if (deviceId.equals(ele.lastLetter)) {
                    operaterIndex = ele.firstDay;
                    codeType = ele.firstTime;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String entryMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ele.lastLetter + StringDecoder.decode(new byte[]{}, new byte[]{}) + operaterIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeType;
                    break;
                }
            }
            // No entry for this device, or an entry lacking either field, denies the quota.
            if (operaterIndex == null || codeType == null) {
                return false;
            }
            String currentDate = DateUtil.formatAsDate(new Date());
            // A period of -1 is rejected below; any other period p becomes day p + 1 when a use is
            // recorded.
            int period = DateUtil.daysBetweenStrings(currentDate, lastDate);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String periodMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + period;
            // period 为-1 时不可访问
            if (period == -1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            // 正常场景
            if (isConsume) {
                // 叠加使用次数,一起提交
                int tmpDay = period + 1;
                // Example: stored day 2 and count 3 with period 1 give tmpDay 2, so the count
                // becomes 4; period 2 instead gives tmpDay 3, storing day 3 and count 1.
                if (currentDay == tmpDay) {
                    // 说明还是当天使用，使用次数+1即可
                    currentCount++;
                } else {
                    // 说明是新的一天，使用次数重置为1
                    prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), tmpDay);
                    // 使用的天数
                    currentDay = tmpDay;
                    currentCount = 1;
                }
                // The count is written in both branches, and the day only when it changed; both
                // puts precede applyAsync so they are submitted together.
                prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCount);
                prefs.applyAsync();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String consumeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDay;
            }

            // 检查次数
            boolean isSuccess = canConsume(operaterIndex, codeType, currentDay, currentCount);
            // When isConsume is false nothing is written and canConsume judges the stored day and
            // count as read, not today's period.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isSuccess;
            return isSuccess;
        } catch (Exception e) {
            // Any failure, such as malformed JSON, is printed and falls through to false.
            e.printStackTrace();
        }
        return false;
    }

    // 检查今天是否可以继续消耗一次
    public static boolean canConsume(int operaterIndex, int codeTyp, int currentDay, int currentCount) {
        // 场景：[0, 0] 第2天起，当天第2次起可消耗
        if (operaterIndex == 0 && codeTyp == 0) {
            // The first argument picks the allowed days (0: day 2 onward, 1: day 1 only, 2: any
            // day) and the second the allowed uses that day (0: second use onward, 1: first use
            // only, 2: any use); e.g. [0, 1] with day 3 and count 1 returns true, but count 2
            // returns false.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return currentDay > 1 && currentCount > 1;
        }

        // 场景：[0, 1] 第2天起，当天第1次可消耗
        if (operaterIndex == 0 && codeTyp == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return currentDay > 1 && currentCount == 1;
        }

        // 场景：[0, 2] 第2天起可消耗
        if (operaterIndex == 0 && codeTyp == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return currentDay > 1;
        }

        // 场景：[1, 0] 第1天，第2次起可消耗
        if (operaterIndex == 1 &&  codeTyp == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return currentDay == 1 && currentCount > 1;
        }

        // 场景：[1, 1] 第1天，第1次可消耗
        if (operaterIndex == 1 && codeTyp == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return currentDay == 1 && currentCount == 1;
        }

        // 场景：[1, 2] 仅第1天可消耗
        if (operaterIndex == 1 &&  codeTyp == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return currentDay == 1;
        }

        // 场景：[2, 0] 每天第2次起可消耗
        if (operaterIndex == 2 &&  codeTyp == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // With a first value of 2 the day is not checked, so [2, 0] at day 5 with count 2
            // returns true.
            return currentCount > 1;
        }

        // 场景：[2, 1] 每天第1次可消耗
        if (operaterIndex == 2 &&  codeTyp == 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return currentCount == 1;
        }

        // 场景：[2, 2] 总是可消耗
        if (operaterIndex == 2 &&  codeTyp == 2) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return true;
        }
        // A value outside 0 to 2 in either position, e.g. [3, 1], falls through and denies the
        // quota.
        return false;
    }
}
