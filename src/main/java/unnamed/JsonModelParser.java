/*
 * Turns JSON answers into AdStats and ApiResponse models with one shared Gson instance, parsing
 * the text form of each JSONObject. Every null input or parse failure becomes null instead of an
 * exception.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

/** Reads the meteor service's JSON answers into their models. */
public final class JsonModelParser {
    private static final Gson GSON = new Gson();

    private JsonModelParser() {
    }

    /**
     * An ad's material.
     *
     * @param json   the answer
     * @param unwrap whether the material sits in the answer's "data" object
     * @return the material, or null when the answer holds none
     */
    public static AdStats parseSettings(JSONObject json, boolean unwrap) {
        if (json == null) {
            return null;
        }
        // With unwrap set but no "data" object, the whole answer is parsed, so both wrapped and
        // flat answers are read.
        JSONObject body = unwrap && json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
        try {
            return GSON.fromJson(body.toString(), AdStats.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A bid answer: code, message and price; null when it cannot be read. */
    public static ApiResponse parsePage(JSONObject json) {
        // An answer without a "code" key is dropped before parsing.
        if (json == null || !json.has("code")) {
            return null;
        }
        try {
            return GSON.fromJson(json.toString(), ApiResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the material names what it shows (its address). */
    public static boolean hasPrimaryField(AdStats stats) {
        return stats != null && !TextUtils.isEmpty(stats.getUrl());
    }
}
