/*
 * Adapts a compiled java.util.regex Pattern to RegexPattern, passing the pattern text, matcher
 * creation and toString straight through.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A RegexPattern backed by java.util.regex. */
public final class JdkPattern extends RegexPattern {
    private final Pattern pattern;

    public JdkPattern(Pattern pattern) {
        this.pattern = Checks.checkNotNull(pattern);
    }

    @Override
    public String pattern() {
        return pattern.pattern();
    }

    @Override
    public Matcher matcher(CharSequence text) {
        // Each call returns a new Matcher; a Matcher is not thread-safe, but the Pattern behind it
        // can be shared.
        return pattern.matcher(text);
    }

    @Override
    public String toString() {
        return pattern.toString();
    }
}
