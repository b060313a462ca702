/*
 * Decides whether an ad value string reaches a threshold. It first tries the range that matches
 * the stored reward-video finish count, then a scaled average of recently recorded values.
 * Statistics come from JsonSettingsStore, and with none stored the result is false. The first rule
 * that passes returns true, and parse errors in either rule are swallowed so that evaluation falls
 * through.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Checks whether an ad value reaches the threshold of the matching range or of the recent average.
 */

public class ThresholdEvaluator {
    private static final String tagPrefix=StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * jsonParams and localParams may each be null, which skips that rule. adValue must parse as a
     * decimal, or any rule comparing it silently fails.
     */
    public static boolean isThresholdReached(List<ValueRange> jsonParams, RuleConfig localParams, String adValue) {
        if (DeviceInfo4.getSoundState()) {
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (jsonParams != null) {
                logMessage += jsonParams.toString();
            }
            if (localParams != null) {
                logMessage += localParams.toString();
            }
        }

        AdDailyStats dailyStats = JsonSettingsStore.getSettings();
        if (dailyStats != null) {
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + dailyStats.toString();

            if (jsonParams != null) {
                long count = dailyStats.rewardVideoFinishCount;
                ValueRange range = null;
                // Ranges are inclusive at both ends and tried in list order, so overlapping ranges
                // resolve to the first match; for example, count 5 picks [3,5] before [5,9].
                for (ValueRange p : jsonParams) {
                    if (p.minCount <= count && count <= p.maxCount) {
                        range = p;
                        break;
                    }
                }
                if (range != null) {
                    if (DeviceInfo4.getSoundState()) {
                        logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + range.toString();
                    }

                    try {
                        // A parsing failure here is caught below, and the range rule then simply
                        // counts as unmet.
                        BigDecimal inputEcpm = new BigDecimal(adValue);
                        BigDecimal ecpm = new BigDecimal(range.threshold);
                        // Equal values pass, and compareTo ignores scale, so "2.0" and "2" compare
                        // equal.
                        if (inputEcpm.compareTo(ecpm) >= 0) {
                            if (DeviceInfo4.getSoundState()) {
                                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {
                    }
                }
            }

            if (DeviceInfo4.getSoundState()) {
                String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // The average rule runs whenever the range rule did not return true, including when no
            // range matched.
            if (localParams != null){
                String ecpms = dailyStats.lastRewardVideoEcpms;
                if (ecpms != null) {
                    // The stored values are split on a decoded separator; an empty stored string
                    // still yields one blank element, which then fails parsing and is caught.
                    List<String> ecpmList = Arrays.asList(ecpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int configSize = localParams.sampleSize;

                    if (DeviceInfo4.getSoundState()) {
                        logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size();
                    }
                    // Fewer recorded values than sampleSize means the average rule is skipped.
                    if (ecpmList.size() >= configSize) {
                        if (DeviceInfo4.getSoundState()) {
                            logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        // Only the most recent values are averaged
                        if (ecpmList.size() > configSize) {
                            // Keeps the last sampleSize entries: with 7 values and sampleSize 3,
                            // indices 4 to 6 are averaged.
                            ecpmList = ecpmList.subList(ecpmList.size() - configSize, ecpmList.size());
                        }

                        try {
                            BigDecimal sumEcpm = new BigDecimal(0);
                            for (String ecpmValue : ecpmList) {
                                sumEcpm = sumEcpm.add(new BigDecimal(ecpmValue));
                            }

                            // Dividing with only a rounding mode keeps the sum's scale, so a sum
                            // of 7 over 2 values gives 4 under HALF_UP, not 3.5.
                            BigDecimal avgEcpm = sumEcpm.divide(new BigDecimal(ecpmList.size()), RoundingMode.HALF_UP);
                            // The average is scaled by the multiplier times a decoded constant
                            // factor before the comparison.
                            BigDecimal ecpm = avgEcpm.multiply(new BigDecimal(localParams.multiplier).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));

                            if (DeviceInfo4.getSoundState()) {
                                logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString();
                            }

                            BigDecimal inputEcpm = new BigDecimal(adValue);
                            // As in the range rule, a value equal to the scaled average passes.
                            if (inputEcpm.compareTo(ecpm) >= 0) {
                                if (DeviceInfo4.getSoundState()) {
                                    String s = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }

                        } catch (Exception e) {
                        }
                    }
                }
            }
        }

        if (DeviceInfo4.getSoundState()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Reached when no stats are stored or when neither rule passed.
        return false;
    }

}
