package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON payloads for report events and forwards them to the event reporter.
 */
public class ReportUtils2 {


    public interface EventTypes {
        int EVENT_ONE = 0x1;
        int EVENT_TWO = 0x2;
        int EVENT_THREE = 3;
        int EVENT_FOUR = 4;
        int EVENT_FIVE = 5;
        int EVENT_SIX = 6;
    }

    public interface StatusCodes {

        int CODE_ONE = 0x1;
        int CODE_TWO = 0x2;
    }

    public interface LogLevels {

        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
        int LEVEL_FOUR = 4;

    }

    public interface AccountKeys {
        String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sessionToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface StringKeys {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    }


    /**
     * Reports a pair of int values.
     * @param key the key for this data
     * @param value the value for this data
     */
    public static void reportIntPair(int key, int value) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter.forwardEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long lastTime = System.currentTimeMillis() - startTime;
        if (lastTime > 1717729139287L)
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Reports a pair of int values.
     * @param secondKey the key for this data
     * @param secondValue the value for this data
     */
    public static void reportIntPairSecond(int secondKey, int secondValue) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter.forwardEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long lastTime = System.currentTimeMillis() - startTime;
        if (lastTime > 1717729139287L)
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Reports a user event, adding the configured record message when present.
     * @param userEventID the ID used for this recorded event
     */
    public static void reportUserEvent(int userEventID) {
        long startTime = System.currentTimeMillis();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userEventID);

            if (!TextUtils.isEmpty(AppCore.getConfig().recordMessage())) {

                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getConfig().recordMessage());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter.forwardEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        long lastTime = System.currentTimeMillis() - startTime;
        if (lastTime > 1717729139287L)
            System.out.println(lastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
