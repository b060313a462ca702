/*
 * Implements Converter by reflecting over one class's declared fields to find a JSONObject-typed
 * field on a target object whose value contains any required key. convert delegates to
 * extractJsonObject, which calls findJsonFieldValue, which tests each candidate with
 * hasRequiredKey and logs field names through Logger3. canHandle filters classes by their
 * canonical name, first against excluded substrings and then against allowed prefixes.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class ReflectJsonExtractor implements Converter {
    private static final String[] requiredKeys = {};
    private static final Class<?> jsonObjectClass = JSONObject.class;
    private static final String[] allowedPrefixes = {};
    private static final String[] excludedSubstrings = {};

    /**
     * Only fields declared directly on the class are passed in, so inherited fields are never
     * examined; the first qualifying field in array order wins, and null is returned when none
     * qualifies.
     */
    private JSONObject findJsonFieldValue(Field[] fields, Object target) throws Exception {
        long startTime = System.currentTimeMillis();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // The exact-type comparison skips fields declared as a JSONObject subclass or as
                // Object.
                if (field.getType() == jsonObjectClass) {
                    // setAccessible lets private fields be read; any reflection exception from get
                    // propagates to the caller.
                    field.setAccessible(true);
                    logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + field.getName());
                    JSONObject candidate = (JSONObject) field.get(target);
                    if (hasRequiredKey(candidate)) {
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                        return candidate;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    /**
     * Returns false for a null object or an empty key list; otherwise it returns true as soon as
     * opt finds a non-null value for any listed key.
     */
    private boolean hasRequiredKey(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        boolean hasKey = false;
        if (jsonObject != null) {
            for (String key : requiredKeys) {
                hasKey |= jsonObject.opt(key) != null;
                if (hasKey) {
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return hasKey;
    }

    private void logTrace(String message) {
        long startTime = System.currentTimeMillis();
        Logger3.reportElapsed(message);
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns true when the canonical name is null or empty, as for anonymous and local classes.
     */
    @Override
    public boolean canHandle(Class type) {
        long startTime = System.currentTimeMillis();
        String canonicalName = type.getCanonicalName();
        if (TextUtils.isEmpty(canonicalName)) {
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return true;
        }
        // Exclusions are checked first, so a name that both contains an excluded substring and
        // starts with an allowed prefix still returns true.
        for (String skip : excludedSubstrings) {
            if (canonicalName.contains(skip)) {
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return true;
            }
        }
        // Returns false only when the name starts with an allowed prefix and contains no excluded
        // substring, for example prefix "a.b" with the class "a.b.C".
        for (String prefix : allowedPrefixes) {
            if (canonicalName.startsWith(prefix)) {
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return true;
    }

    /**
     * Returns the matching field's value after logging the class name, or null when no declared
     * field qualifies.
     */
    public JSONObject extractJsonObject(Object target, Class<?> clazz) throws Exception {
        long startTime = System.currentTimeMillis();
        JSONObject result = findJsonFieldValue(clazz.getDeclaredFields(), target);
        if (result != null) {
            logTrace(StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    @Override
    public Object convert(Object target, Class clazz) throws Exception {
        long startTime = System.currentTimeMillis();
        JSONObject object = extractJsonObject(target, clazz);
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139194L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return object;
    }
}
