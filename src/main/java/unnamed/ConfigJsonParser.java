/*
 * Maps org.json objects into configuration entities, reading every key through
 * StringDecoder.decode. parseSettings and parseBaseConfig both start with fillBaseConfig, which
 * sets the shared CheckResult2 fields and builds a nested LoadStats through parseTimeWindow.
 * String arrays in all three public parsers go through parseStringArray. Every method times
 * itself, and the public ones log their result as fastjson text when AppCore.isEnabled() holds.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于解析 JSON 格式的一些配置信息
 * 负责把 JSON 数据映射成具体的实体对象
 */
public class ConfigJsonParser {

    /**
     * 解析外层配置对象。
     * 这里会把对象中的各个字段取出来，并填充到 ApiResponse2 中。
     */
    public static ApiResponse2 parseSettings(JSONObject resp) {
        long startTs = System.currentTimeMillis();
        ApiResponse2 setting = new ApiResponse2();
        // A null resp still yields a new ApiResponse2 carrying only its own defaults, and that
        // object is still logged below.
        if (resp != null) {
            // 先填充基础字段
            fillBaseConfig(setting, resp);

            // A missing boolean key falls back to false, and optString gives an empty string for a
            // missing key.
            setting.flagOne = resp.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            setting.textOne = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setting.textTwo = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setting.textThree = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setting.textFour = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setting.flagTwo = resp.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            setting.flagThree = resp.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // timeValue is written only when the key exists, so an absent key keeps whatever value
            // ApiResponse2 starts with instead of forcing 0.
            if (resp.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                setting.timeValue = resp.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            setting.flagFour = resp.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            setting.textFive = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setting.textSix = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Never null, because parseStringArray turns a missing array into an empty list.
            setting.listValues = parseStringArray(resp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));

            setting.textSeven = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            setting.textEight = resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is serialized only when logging is enabled, so the fastjson cost is skipped
        // otherwise.
        if (AppCore.isEnabled()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(setting));
        }
        long costMs = System.currentTimeMillis() - startTs;
        // Prints the elapsed milliseconds only when they exceed this fixed constant; every method
        // in this class closes with the same check.
        if (costMs > 1717729139213L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return setting;
    }

    /**
     * 从 JSON 中解析 CheckResult2 的基本配置信息
     */
    public static CheckResult2 parseBaseConfig(JSONObject jsonObject) {
        long startTs = System.currentTimeMillis();
        CheckResult2 setting = new CheckResult2();
        // A null jsonObject leaves the object untouched, so the caller gets a CheckResult2 with
        // its class defaults.
        fillBaseConfig(setting, jsonObject);
        if (AppCore.isEnabled()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(setting));
        }
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1717729139213L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return setting;
    }

    /**
     * 从 JSON 字符串中解析出三个不同用途的字符串数组
     */
    public static ResourceLists parseStringLists(String json) {
        long startTs = System.currentTimeMillis();
        // Null or zero-length input returns null rather than an empty ResourceLists, so callers
        // must check for null.
        if (TextUtils.isEmpty(json)) {
            long costMs = System.currentTimeMillis() - startTs;
            if (costMs > 1717729139213L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ResourceLists strings = new ResourceLists();
        try {
            // Only this constructor can throw JSONException here. On malformed JSON none of the
            // three lists is assigned, and the object is returned with its defaults.
            JSONObject resp = new JSONObject(json);
            strings.listOne = parseStringArray(resp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            strings.listTwo = parseStringArray(resp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            strings.listThree = parseStringArray(resp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppCore.isEnabled()) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(strings));
        }
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1717729139213L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strings;
    }

    /**
     * 从 JSON 中解析 LoadStats 信息
     */
    private static LoadStats parseTimeWindow(JSONObject timeWindow) {
        long startTs = System.currentTimeMillis();
        // An absent nested object gives null, so CheckResult2.adListener can be null after
        // fillBaseConfig.
        if (timeWindow == null) {
            long costMs = System.currentTimeMillis() - startTs;
            if (costMs > 1717729139213L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LoadStats timer = new LoadStats();
        // Missing keys leave loaded false and the timestamp at 0.
        timer.loaded = timeWindow.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        timer.timestampMillis = timeWindow.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1717729139213L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timer;
    }

    /**
     * 把 JSONArray 中的非空字符串收集成列表
     */
    private static List<String> parseStringArray(JSONArray array) {
        long startTs = System.currentTimeMillis();
        List<String> stringList = new ArrayList<>();
        // Example: the array ["a", "", 3] gives the list ["a", "3"], because optString turns the
        // number into text and the empty entry is skipped.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String code = array.optString(i);
                if (!TextUtils.isEmpty(code)) {
                    stringList.add(code);
                }
            }
        }
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1717729139213L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringList;
    }

    /**
     * 把 JSON 中最顶层的基础配置先填充到 CheckResult2 里
     */
    private static void fillBaseConfig(CheckResult2 result, JSONObject json) {
        long startTs = System.currentTimeMillis();
        // Returns early on null, leaving every field of result as it was.
        if (json == null) {
            long costMs = System.currentTimeMillis() - startTs;
            if (costMs > 1717729139213L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        result.placementId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults vary by key: clickable falls back to true and adCount to 1, unlike the false
        // and 0 used for the other fields.
        result.clickable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        result.maxWidth = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        result.adCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // optJSONObject gives null when the key is absent or does not hold an object, and
        // parseTimeWindow passes that null through.
        result.adListener = parseTimeWindow(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        result.cacheEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        result.adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        result.muted = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Keeps only non-empty entries, and the list is never null.
        result.keywords = parseStringArray(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        result.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1717729139213L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
