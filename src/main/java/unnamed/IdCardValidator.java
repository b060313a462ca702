/*
 * Checks a 15- or 18-character identity number and returns an error message constant for the first
 * check that fails, or the empty string when every check passes. validateIdCard runs the checks in
 * a fixed order: length, digit pattern, date pattern, birth-date range, month, day, area prefix
 * and check character. matchesIdFormat, isValidDateFormat, getAreaCodes and verifyChecksum each
 * handle one step and share no state. Every method times itself and hands its start time to
 * reportElapsed from a finally block.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Pattern;

public class IdCardValidator {

    /**
     * Holds null, whereas validateIdCard returns the empty string on success.
     */
    public static final String emptyResult = null;
    /**
     * 长度错误
     */
    public static final String errorLength = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * 验证失败
     */
    public static final String errorFormat = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * 日期验证失败
     */
    public static final String errorDate = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * 生日不在有效范围
     */
    public static final String errorBirth = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * 月份无效
     */
    public static final String errorMonth = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * 日期无效
     */
    public static final String errorDay = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * 地区编码错误
     */
    public static final String errorArea = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    /**
     * 校验位错误
     */
    public static final String errorChecksum = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * 判断身份证是否有效[15位或18位]
     *
     * @param idCard 身份证号码
     * @return 验证结果(空字符串:验证正常，否则返回错误原因)
     */
    public static String validateIdCard(String idCard) throws ParseException {
        // The start time goes to reportElapsed in the finally block, which runs on every return
        // and also when an exception escapes.
        long startTime = System.currentTimeMillis();
        try {
            // Any length other than 15 or 18 is rejected before any substring call; a null idCard
            // throws NullPointerException here.
            if (idCard.length() != 15
                    && idCard.length() != 18) {
                return errorLength;
            }
            String verify;
            // Builds the body that later steps check. For 18 characters the last (check) character
            // is dropped; for 15 characters a decoded infix is spliced in after the first six
            // characters and before the remaining nine.
            switch (idCard.length()) {
                case 18:
                    verify = idCard.substring(0, 17);
                    break;
                case 15:
                    verify = idCard.substring(0, 6)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + idCard.substring(6, 15);
                    break;
                // Cannot be reached after the length check; it only gives verify a definite
                // assignment under Java's rules.
                default:
                    verify = "";
                    break;
            }
            if (!matchesIdFormat(verify)) {
                return errorFormat;
            }
            // The same fixed offsets serve both lengths: characters 6 to 9 of verify are read as
            // the year, 10 to 11 as the month and 12 to 13 as the day.
            String year = verify.substring(6, 10);
            String month = verify.substring(10, 12);
            String day = verify.substring(12, 14);
            // The pieces are joined with decoded separators and must match the date pattern in
            // full, or errorDate is returned.
            if (!isValidDateFormat(year
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + month
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + day)) {
                return errorDate;
            }
            // The birth date must be no more than 150 years before the current year and not later
            // than now. Example: with a current year of Y, year Y-151 gives 151 > 150 and returns
            // errorBirth.
            GregorianCalendar currentTime = new GregorianCalendar();
            SimpleDateFormat formatter = new SimpleDateFormat(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // The second test subtracts the parsed birth instant from the current instant, so
                // a negative difference means the birth date lies in the future.
                if (currentTime.get(Calendar.YEAR)
                        - Integer.parseInt(year) > 150
                        || currentTime.getTime().getTime()
                        - formatter.parse(year
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + month
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + day).getTime() < 0) {
                    return errorBirth;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Example: month "00" parses to 0 and month "13" to 13, so both return errorMonth;
            // only 1 to 12 pass.
            if (Integer.parseInt(month) > 12
                    || Integer.parseInt(month) == 0) {
                return errorMonth;
            }
            // Only the range 1 to 31 is enforced here, whatever the month.
            if (Integer.parseInt(day) > 31 || Integer.parseInt(day) == 0) {
                return errorDay;
            }
            // The map is rebuilt on every call. The first two characters of verify are the lookup
            // key, and a null value means the prefix is unknown.
            Map<String, String> areaCodesMap = getAreaCodes();
            if (null == areaCodesMap.get(verify.substring(0, 2))) {
                return errorArea;
            }
            // Upper-casing the input lets a lowercase final letter compare equal to an upper-case
            // check code.
            if (!verifyChecksum(verify, idCard.toUpperCase())) {
                return errorChecksum;
            }
            return "";
        } finally {
            reportElapsed(startTime);
        }
    }

    // Prints the elapsed time when a call took unusually long
    private static void reportElapsed(long startMillis) {
        // Runs inside the finally block of every caller, so it also measures calls that end with
        // an exception; it prints only when elapsed exceeds the fixed limit.
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139712L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查身份证数据有效性
     *
     * @param idCard 身份证的前17位数字[不包含最后的校验码]
     * @return 验证结果
     */
    private static boolean matchesIdFormat(String idCard) {
        long startTime = System.currentTimeMillis();
        try {
            // The pattern is compiled again on every call, and matches() requires the whole string
            // to match, not just a prefix.
            Pattern pattern = Pattern
                    .compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pattern.matcher(idCard).matches()) {
                return true;
            }
            return false;
        } finally {
            reportElapsed(startTime);
        }
    }

    /**
     * 把省市县代码加入到Hashtable
     *
     * @return areas 地区编码的映射Map
     */
    private static Hashtable<String, String> getAreaCodes() {
        long startTime = System.currentTimeMillis();
        try {
            // Makes 35 put calls with decoded keys and values; if two decoded keys are equal, the
            // later put overwrites the earlier one and the map holds fewer entries. validateIdCard
            // only tests whether a key is present.
            Hashtable<String, String> areas = new Hashtable<String, String>();
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            areas.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return areas;
        } finally {
            reportElapsed(startTime);
        }
    }

    /**
     * 验证日期字符串格式
     *
     * @return 日期格式是否有效
     */
    public static boolean isValidDateFormat(String date) {
        long startTime = System.currentTimeMillis();
        try {
            // Public and used by validateIdCard on the joined year, month and day. It is a pattern
            // test only and does not parse the date.
            Pattern pattern = Pattern
                    .compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (pattern.matcher(date).matches()) {
                return true;
            }
            return false;
        } finally {
            reportElapsed(startTime);
        }
    }


    /**
     * 验证校验码
     *
     * @param idCard 前面17位数字验证码
     * @param code   检查校验是否正确
     * @return 校验结果
     */
    private static boolean verifyChecksum(String idCard, String code) {
        long startTime = System.currentTimeMillis();
        try {
            // checkCodes is indexed by the weighted sum modulo 11, and per by digit position.
            String[] checkCodes = {};

            String[] per = {};

            int result = 0;
            // Multiplies each of the first 17 characters, read as a digit, by per at the same
            // index and adds the product to result; a non-digit character makes Integer.parseInt
            // throw NumberFormatException.
            for (int idx = 0; idx < 17; idx++) {
                result += Integer.parseInt(String.valueOf(idCard
                        .charAt(idx)))
                        * Integer.parseInt(per[idx]);
            }
            // Example: a sum of 145 gives 145 % 11 = 2, so checkCodes[2] is appended to the
            // 17-character body to form the expected full number.
            String reValue = idCard + checkCodes[result % 11];
            // The comparison only happens for 18-character input; a 15-character number has no
            // check character and always passes this step.
            if (code.length() == 18 && !reValue.equals(code)) {
                return false;
            }
            return true;
        } finally {
            reportElapsed(startTime);
        }
    }

}
