/*
 * Abstract AdResult that pairs a pattern string with a Matcher factory over any CharSequence.
 */
package unnamed;

import java.util.regex.Matcher;

/** A compiled regular expression, as the pattern compiler (an AdSource) returns it. */
public abstract class RegexPattern extends AdResult {
    public abstract String pattern();

    public abstract Matcher matcher(CharSequence text);
}
