package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthResultParser {
    private String authCode;
    private String memo;
    private String resultStatus;
    private String result;
    private String sign;
    private String subStatus;
    private String userId;

    public AuthResultParser(Map<String, String> map, boolean unquote) {
        if (map == null) {
            return;
        }
        for (String str : map.keySet()) {
            if (TextUtils.equals(str, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.resultStatus = map.get(str);
            } else if (TextUtils.equals(str, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.result = map.get(str);
            } else if (TextUtils.equals(str, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.sign = map.get(str);
            }
        }
        for (String str2 : this.result.split(StringDecoder.decode(new byte[]{0x17}, new byte[0]))) {
            if (str2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.userId = subAndUnquote(stripPrefixByLength(StringDecoder.decode(new byte[]{}, new byte[]{}), str2), unquote);
            } else if (str2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.authCode = subAndUnquote(stripPrefixByLength(StringDecoder.decode(new byte[]{}, new byte[]{}), str2), unquote);
            } else if (str2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.memo = subAndUnquote(stripPrefixByLength(StringDecoder.decode(new byte[]{}, new byte[]{}), str2), unquote);
            } else if (str2.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.subStatus = subAndUnquote(stripPrefixByLength(StringDecoder.decode(new byte[]{}, new byte[]{}), str2), unquote);
            }
        }
    }

    private String stripPrefixByLength(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        String substring = str2.substring(str.length(), str2.length());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return substring;
    }

    private String subAndUnquote(String str, boolean unquote) {
        long currentTimeMillis = System.currentTimeMillis();
        if (unquote && !TextUtils.isEmpty(str)) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                str = str.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                str = str.substring(0, str.length() - 1);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAuthCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.authCode;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getMemo() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.memo;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getResult() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.result;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.userId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getResultStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.resultStatus;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getSign() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sign;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getSubStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.subStatus;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.memo + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.resultStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sign + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.result + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139727L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
