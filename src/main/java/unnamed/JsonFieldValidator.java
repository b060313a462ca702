/*
 * Decides whether a JSON string is handled by this link of the handler chain by checking one
 * top-level string field for a fixed value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFieldValidator extends ChainedAdHandler {

    @Override
    public boolean canHandle(Context context, String json) {
        long started = System.currentTimeMillis();
        
        try {
            // Unparseable input throws here; the exception is caught below and the method answers
            // false.
            JSONObject adResponse = new JSONObject(json);
            // optString yields an empty string when the field is missing, which fails the
            // emptiness test, so the method returns false.
            String value = adResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139189L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

                return true;
            }

            long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139189L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139189L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return false;
    }
}
