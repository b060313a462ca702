/*
 * Decrypts the string values of a JSON object with a fixed private key through
 * ConvertR.decryptByPrivate, where each decrypted value is itself JSON. parseToMap turns every key
 * into a list of four fields read in a fixed order, while sendReport replaces each value with its
 * decrypted object and logs the whole tree, only when AppCore.isEnabled() is true. Both share
 * decrypt and the privateKey field. Neither lets a JSONException escape: it is printed and a
 * partial or empty result is used instead.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {

    /**
     * Computed once when the class loads and reused by every decrypt call.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** 将加密JSON转换为Map，每个值使用私钥解密后取出四个字段 */
    public static Map<String, List<String>> parseToMap(String jsonStr) {long startTime = System.currentTimeMillis();
        Map<String, List<String>> resultMap = new HashMap<>();
        if (TextUtils.isEmpty(jsonStr)) {long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1717729139066L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            // Null or empty input yields an empty, mutable map rather than null.
            return resultMap;
        }
        try {
            JSONObject root = new JSONObject(jsonStr);
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String key = it.next();
                String encrypted = root.optString(key);
                // A key whose value is empty or decrypts to empty still gets an entry with an
                // empty list, so for {"a":"","b":X} the result is a→[] and b→its four fields.
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(encrypted)) {
                    String decrypted = decrypt(encrypted);
                    if (!TextUtils.isEmpty(decrypted)) {
                        List<String> four = parseFourFields(decrypted);
                        list.addAll(four);
                    }
                }
                resultMap.put(key, list);
            }
        } catch (JSONException e) {
            // A parse error ends the loop early, but entries already put stay in the returned map.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1717729139066L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return resultMap;
    }

    /**
     * 从解密后的JSON中按顺序取出四个字段的值，缺失时为""。
     * 解析失败时返回已取到的部分。
     */
    private static List<String> parseFourFields(String decryptedJsonStr) {long startTime = System.currentTimeMillis();
        // Only the constructor here is declared to throw JSONException, so the list is either
        // empty on bad JSON or holds exactly four strings, with "" for each absent field.
        List<String> list = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(decryptedJsonStr);
            String firstValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String secondValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String thirdValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourthValue = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            list.add(firstValue);
            list.add(secondValue);
            list.add(thirdValue);
            list.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1717729139066L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return list;
    }

    /** 解密每个key的值并解析为JSONObject，再把结果输出。 */
    public static void sendReport(String jsonStr) {long startTime = System.currentTimeMillis();
        if (!AppCore.isEnabled()) {long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1717729139066L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            // When disabled, nothing is decrypted or logged.
            return;
        }
        if (TextUtils.isEmpty(jsonStr)) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1717729139066L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}return;
        }
        JSONObject root;
        try {
            root = new JSONObject(jsonStr);
            // 遍历所有key，解密后替换原值
            for (Iterator<String> it = root.keys(); it.hasNext(); ) {
                String key = it.next();
                String encrypted = root.optString(key);
                if (!TextUtils.isEmpty(encrypted)) {
                    String decrypted = decrypt(encrypted);
                    // 解析为 JSONObject 替换原值
                    JSONObject obj = new JSONObject(decrypted);
                    root.put(key, obj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After any parse failure the logged JSON is "{}", dropping keys already replaced.
            root = new JSONObject();
        }
        // Keys whose value was an empty string keep it unchanged, and the others now hold nested
        // objects.
        String finalJson = root.toString();
        AppLogger2.info(null,StringDecoder.decode(new byte[]{}, new byte[]{}) + finalJson);long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1717729139066L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static String decrypt(String encryptedStr) {long startTime = System.currentTimeMillis();
        // The result is returned as is; parseToMap checks it for emptiness, but sendReport does
        // not.
        String r = ConvertR.decryptByPrivate(encryptedStr, privateKey);long elapsed = System.currentTimeMillis() - startTime;if(elapsed > 1717729139066L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return r;
    }
}
