/*
 * Builds an ad record from a string map: three entries supply the app name, a packed data string
 * and an extra value. The packed string is split into segments, and each segment's prefix picks
 * whether it fills the icon, landing, image or plain field. Each value passes through decodeValue,
 * which strips wrapping markers only when isPlain is true.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AdConfig4 {
    private String appName;
    private String rawData;
    private String extraInfo;

    private String iconUrl;
    private String landingUrl;

    private String imageUrl;
    private String plain;

    public AdConfig4(Map<String, String> data, boolean isPlain) {
        // A null map leaves every field null.
        if (data == null) return;

        for (String key : data.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.appName = data.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.rawData = data.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.extraInfo = data.get(key);
            }
        }

        // Without the packed string no segment fields are set.
        if (rawData == null) return;
        String[] parsed = rawData.split(StringDecoder.decode(new byte[]{23}, new byte[]{}));
        // For a segment the first matching prefix wins, and a later segment with the same prefix
        // overwrites an earlier one; unmatched segments are ignored, and String.split drops
        // trailing empty segments.
        for (String val : parsed) {
            if (val.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                iconUrl = decodeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), val), isPlain);
            } else if (val.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                landingUrl = decodeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), val), isPlain);
            } else if (val.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                imageUrl = decodeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), val), isPlain);
            } else if (val.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                plain = decodeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), val), isPlain);
            }
        }
    }

    /**
     * Cuts off the first prefix.length() characters; callers test startsWith first, so exactly the
     * prefix goes.
     */
    private String stripPrefix(String prefix, String val) {
        return val.substring(prefix.length(), val.length());
    }

    /**
     * With isPlain false or an empty value, val comes back unchanged. replaceFirst treats the
     * leading marker as a regular expression, and a matching trailing marker drops only the last
     * character.
     */
    private String decodeValue(String val, boolean isPlain) {
        if (isPlain && !TextUtils.isEmpty(val)) {
            if (val.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                val = val.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (val.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                val = val.substring(0, val.length() - 1);
            }
        }
        return val;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    /**
     * Returns the whole packed string, not a parsed segment.
     */
    public String getClickUrl() {
        return rawData;
    }

    /**
     * Returns the field filled from the plain segment, not rawData.
     */
    public String getRawData() {
        return plain;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannelId() {
        return extraInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Includes the image URL, app name, extra value and packed string, but leaves out the icon,
     * landing and plain fields.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + imageUrl
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + appName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + extraInfo
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + rawData
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
