/*
 * Builds an org.json JSONObject by reflection from the fields declared on a given class that carry
 * AutoSensorsField, using each annotation's value as the key. Strings, boxed numbers, characters
 * and org.json objects or arrays are stored as native JSON values. Any other type is first turned
 * into JSON text by fastjson, so nested beans arrive as strings, not as nested objects.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoSensorsJsonBuilder {

    public static JSONObject toJsonFromAnnotations(JsonBean jsonBean, Class<?> clazz) {
        // Only fields declared directly on clazz are read, so annotated fields inherited from a
        // superclass are skipped.
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            Field.setAccessible(fields, true);
            JSONObject jsonObject = new JSONObject();
            for (Field field : fields) {
                try {
                    AutoSensorsField filedAnnotation = field.getAnnotation(AutoSensorsField.class);
                    if (filedAnnotation != null) {
                        // This throws when jsonBean is not an instance of clazz. The catch below
                        // logs the error and moves on to the next field.
                        Object value = field.get(jsonBean);
                        // A null field leaves its key out rather than writing a JSON null.
                        if (value != null) {
                            String filedName = filedAnnotation.value();
                            if (value instanceof String) {
                                jsonObject.put(filedName, value);
                            } else if (value instanceof Long) {
                                jsonObject.put(filedName, ((Long) value).longValue());
                            } else if (value instanceof Integer) {
                                jsonObject.put(filedName, ((Integer) value).intValue());
                            } else if (value instanceof Double) {
                                jsonObject.put(filedName, ((Double) value).doubleValue());
                            } else if (value instanceof Float) {
                                jsonObject.put(filedName, ((Float) value).floatValue());
                            } else if (value instanceof Character) {
                                jsonObject.put(filedName, ((Character) value).charValue());
                            } else if (value instanceof JSONObject) {
                                jsonObject.put(filedName, value);
                            } else if (value instanceof JSONArray) {
                                jsonObject.put(filedName, value);
                            } else {
                                // 自定义类型
                                jsonObject.put(filedName, JSON.toJSONString(value));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return jsonObject;
        }

        // Null is returned only when clazz declares no fields at all. A class that has fields but
        // none annotated gets an empty object instead.
        return null;
    }

}
