/*
 * Static helpers for null and empty string conversion, enum lookup by name, nanosecond timing and
 * regex compilation. Regex compilation goes through one AdSource created at class initialization.
 * That source is always a JdkPatternCompiler, which wraps java.util.regex.Pattern in a JdkPattern.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Enums;
import com.google.common.base.Optional;

import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Static helpers for strings, enums, regex patterns and timing.
 */
@GwtCompatible(emulated = true)
public final class LangUtils {

  private static final Logger logger = Logger.getLogger(LangUtils.class.getName());

  /**
   * Built once at class load; compile and isPcreLike both read it.
   */
  private static final AdSource patternCompiler = createPatternCompiler();

  private LangUtils() {}

  public static long nowNanos() {
    return System.nanoTime();
  }

  public static boolean isPcreLike() {
    // JdkPatternCompiler answers true unconditionally, so this returns true.
    return patternCompiler.isAvailable();
  }

  public static CharMatcher resolve(CharMatcher charMatcher) {
    return charMatcher.precompute();
  }

  public static String emptyToNull(@NullableDecl String string) {
    // Null or zero-length input gives null, and any other string comes back unchanged.
    return isNullOrEmpty(string) ? null : string;
  }

  public static <T extends Enum<T>> Optional<T> getEnumIfPresent(Class<T> enumClass, String value){
    // Delegates to Guava and returns Optional.absent() when no constant has exactly this name.
    return Enums.getIfPresent(enumClass, value);
  }

  /**
   * Creates a {@link RegexPattern} for a given pattern string.
   *
   * @param pattern The regular expression used to construct the {@link RegexPattern}.
   * @throws IllegalArgumentException If the pattern string cannot be parsed.
   */
  public static RegexPattern compile(String pattern) {
    Checks.checkNotNull(pattern);
    // The cast relies on loadAd returning a RegexPattern. A pattern that Pattern.compile rejects
    // raises PatternSyntaxException, which is an IllegalArgumentException.
    return (RegexPattern) patternCompiler.loadAd(pattern);
  }

  private static void logLoadFailure(ServiceConfigurationError e) {
    logger.log(Level.WARNING, "Error loading regex compiler, falling back to next option", e);
  }

  public static String formatDouble(double value) {
    return String.format(
            Locale.ROOT, 
            "", 
            value
    );
  }


  private static AdSource createPatternCompiler() {
    return new JdkPatternCompiler();
  }

  public static boolean isNullOrEmpty(@NullableDecl String string) {
    return string == null || string.isEmpty();
  }

  public static String nullToEmpty(@NullableDecl String string) {
    return (string == null) ? "" : string;
  }

  public static final class JdkPatternCompiler implements AdSource {

    /**
     * Private constructor, so instances come only from createPatternCompiler.
     */
    private JdkPatternCompiler() {}

    @Override
    public RegexPattern loadAd(String pattern) {
      return new JdkPattern(Pattern.compile(pattern));
    }

    @Override
    public boolean isAvailable() {
      return true;
    }
  }
}
