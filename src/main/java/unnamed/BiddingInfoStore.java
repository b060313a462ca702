/*
 * Each save replaces the previous value, so only the latest of each field is kept. The fields are
 * static and shared by the whole process, and each one is written independently of the others.
 */
package unnamed;

/**
 * 最近一次竞价读到的百度广告字段与上报参数
 */
public class BiddingInfoStore {
    private static String firstValue;
    private static String secondValue;
    private static String thirdValue;
    private static String fourthValue;
    private static String fifthValue;
    private static String reportParams;

    public static void saveFirstValue(String value) {
        firstValue = value;
    }

    public static void saveSecondValue(String value) {
        secondValue = value;
    }

    public static void saveThirdValue(String value) {
        thirdValue = value;
    }

    public static void saveFourthValue(String value) {
        fourthValue = value;
    }

    public static void saveFifthValue(String value) {
        fifthValue = value;
    }

    public static void saveReportParams(String value) {
        reportParams = value;
    }
}
