/*
 * Text-level JSON helpers. formatJson pretty-prints a JSON string by walking it one character at a
 * time, without parsing, and inserts newlines plus tab indentation through appendIndent.
 * getStringOrNull reads a key that may be absent or hold JSON null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {

    public static String formatJson(String line) {
        long startTime = System.currentTimeMillis();
        // Null or empty input yields an empty string, never null.
        if (line == null || "".equals(line)) {
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return "";
        }

        String result;
        try {
            StringBuilder sb = new StringBuilder();
            // level is the current bracket depth, inQuote tracks whether the scan is inside a
            // string literal, and last holds the previous character for escape checks.
            int level = 0;
            boolean inQuote = false;
            char last = 0;

            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);

                switch (c) {
                    case '{':
                    case '[':
                        sb.append(c);
                        // Brackets inside string literals are copied without any line break.
                        if (!inQuote) {
                            sb.append('\n');
                            appendIndent(sb, ++level);
                        }
                        break;
                    case '}':
                    case ']':
                        // A closing bracket lowers the level before indenting, so it lines up with
                        // its opener. Example: {"a":1} becomes '{', newline, one tab, "a":1,
                        // newline, '}'. If closers outnumber openers, the level goes negative and
                        // no tabs are written.
                        if (!inQuote) {
                            sb.append('\n');
                            appendIndent(sb, --level);
                        }
                        sb.append(c);
                        break;
                    case ',':
                        sb.append(c);
                        // A comma outside quotes starts a new line at the same depth. A comma
                        // directly after a backslash is left on its line.
                        if (last != '\\' && !inQuote) {
                            sb.append('\n');
                            appendIndent(sb, level);
                        }
                        break;
                    case '"':
                        // A quote preceded by a backslash counts as escaped and does not change
                        // the string state.
                        if (last != '\\') {
                            inQuote = !inQuote;
                        }
                        sb.append(c);
                        break;
                    default:
                        sb.append(c);
                        break;
                }
                last = c;
            }
            result = sb.toString();
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Appends one tab per level; a zero or negative indent appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long startTime = System.currentTimeMillis();
        try {
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    public static String getStringOrNull(JSONObject jsonObject, String s) throws JSONException {
        long startTime = System.currentTimeMillis();
        // Both checks keep getString from being reached for a missing key or a JSON-null value,
        // and each of those cases returns null.
        if (jsonObject.has(s) && !jsonObject.isNull(s)) {
            String string = jsonObject.getString(s);
            
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            return string;
        }
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return null;
    }
}
