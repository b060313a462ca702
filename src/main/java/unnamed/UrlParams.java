/*
 * Merges a map of query parameters into a URL. Keys the URL already has with a non-empty value are
 * rewritten in the string by replaceParamValue's regex; the other keys are collected and appended
 * with Uri.Builder after all replacements. Each replacement works on the URL as changed by the one
 * before. Both methods time themselves and print the elapsed time only above a fixed constant.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParams {

    /**
     * The pattern is a decoded prefix, the quoted name and a decoded suffix; the replacement is
     * the name, a decoded separator and the Uri.encode'd value. quoteReplacement keeps a $ or
     * backslash in name or value from being read as a group reference, and String.valueOf turns a
     * null value into the text "null".
     */
    private static String replaceParamValue(String url, String paramName, String newValue) {
        long methodStartTime = System.currentTimeMillis();
        // An empty or null url or name leaves the url unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(paramName)) {
            String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    Pattern.quote(paramName) +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            String replacement = Matcher.quoteReplacement(paramName) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(Uri.encode(String.valueOf(newValue)));

            url = url.replaceAll(regex, replacement);
        }

        long methodEndTime = System.currentTimeMillis();
        long executionTimeMillis = methodEndTime - methodStartTime;
        if (executionTimeMillis > 1717729139205L) {
            System.out.println(executionTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * @param vastUrl  -  URL Raiz
     * @param clickUrl - parâmetros que serão inseridos ou terão o valor substituído
     */
    public static String applyParams(String vastUrl, Map<String, String> clickUrl) {
        long methodStartTime = System.currentTimeMillis();

        Uri uri = Uri.parse(vastUrl);
        Map<String, String> toAppend = new HashMap<>();


        for (Map.Entry<String, String> e : clickUrl.entrySet()) {
            String key = e.getKey();

            String currentValue = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(currentValue)) {
                // Não possuí parâmetro
                toAppend.put(key, e.getValue());
            } else {
                // Já possuí parâmetro, substituir valor
                vastUrl = replaceParamValue(vastUrl, key, e.getValue());
            }
        }
        // toAppend is a HashMap, so appended parameters may not follow the input map's order.
        if (toAppend.size() > 0) {
            Uri.Builder builder = Uri.parse(vastUrl).buildUpon();
            for (Map.Entry<String, String> e : toAppend.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            vastUrl = builder.toString();
        }

        long methodEndTime = System.currentTimeMillis();
        long executionTimeMillis = methodEndTime - methodStartTime;
        if (executionTimeMillis > 1717729139205L) {
            System.out.println(executionTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return vastUrl;
    }
}
