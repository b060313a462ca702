/*
 * Runs one tracking report per call to run. When the account id is not negative, the account and
 * channel ids are put into a JSONObject, logged through AppLogger2 and passed to EventTracker4's
 * trackWithParams. Both run and sendReport measure their own wall-clock milliseconds and print the
 * cost only when it is above a fixed constant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报任务
 */
public class ReportTask implements Runnable {


    private final long accountId;
    private final int channelId;

    public ReportTask(long accountId, int channelId) {
        this.accountId = accountId;
        this.channelId = channelId;
    }

    private void sendReport() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accountId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + accountId + StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
            EventTracker4.getInstance().trackWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        if (cost2 > 1717729139213L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Zero counts as valid, so only a negative account id skips the report.
        if (accountId >= 0) {
            sendReport();
        }

        long endTime2 = System.currentTimeMillis();
        long cost2 = endTime2 - startTime;
        if (cost2 > 1717729139213L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
