/*
 * Copies three known entries from an extras map into appKey, adUnit and channel by matching each
 * key against a decoded constant. Keys that match none are ignored, and a field whose key is
 * absent stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ExtraParams {

    private String appKey;

    private String adUnit;

    private String channel;

    public ExtraParams(Map<String, String> extras) {
        // A null map is accepted and leaves all three fields null.
        if (extras == null) {
            return;
        }

        // TextUtils.equals treats two nulls as equal, so a null key is handled without an
        // exception. The else-if chain lets each entry set at most one field, and the first
        // matching constant wins.
        for (Map.Entry<String, String> stringStringEntry : extras.entrySet()) {
            if (TextUtils.equals(stringStringEntry.getKey(), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }))) {
                this.appKey = stringStringEntry.getValue();
            } else if (TextUtils.equals(stringStringEntry.getKey(), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }))) {
                this.adUnit = stringStringEntry.getValue();
            } else if (TextUtils.equals(stringStringEntry.getKey(), StringDecoder.decode(new byte[]{
            }, new byte[]{
            }))) {
                this.channel = stringStringEntry.getValue();
            }
        }
    }


    public String getAdUnit() {
        return adUnit;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Joins the three values between decoded texts; string concatenation writes a null field as
     * the text null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + appKey + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + channel + StringDecoder.decode(new byte[]{
        }, new byte[]{
        }) + adUnit + StringDecoder.decode(new byte[]{
        }, new byte[]{
        });
    }
}
