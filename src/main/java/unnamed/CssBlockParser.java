/*
 * Collects the lines of a WebVTT style block and finds each ::cue rule with a regular expression,
 * turning each rule into one WebvttCssStyle. The optional selector in parentheses picks the
 * target. The semicolon-separated declarations set colours, weight, style, underline and font
 * family. Styles come back in the order their rules appear, one per rule, even when a rule sets
 * nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.exoplayer2.text.webvtt.WebvttCssStyle;
import com.google.android.exoplayer2.util.ColorParser;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the {@code ::cue} rules of a WebVTT STYLE block into WebvttCssStyles (WebvttDecoder). */
public final class CssBlockParser {
  /**
   * Group 1 is the selector inside the parentheses, absent for a bare ::cue; group 2 is the text
   * between the braces, so a selector containing ')' or a body containing '}' is not matched as
   * written.
   */
  private static final Pattern RULE = Pattern.compile("::cue(?:\\(([^)]*)\\))?\\s*\\{([^}]*)\\}");
  private static final Pattern VOICE = Pattern.compile("v\\[voice=\"?([^\"\\]]*)\"?\\]");

  /** Reads the block's lines up to the next empty line and returns its rules' styles. */
  public List<WebvttCssStyle> parseBlock(ParsableByteArray input) {
    StringBuilder block = new StringBuilder();
    String line;
    // Stops at the first empty line, or at the end of input where readLine gives null.
    while (!TextUtils.isEmpty(line = input.readLine())) {
      block.append(line).append('\n');
    }
    List<WebvttCssStyle> styles = new ArrayList<>();
    Matcher rule = RULE.matcher(block);
    while (rule.find()) {
      WebvttCssStyle style = new WebvttCssStyle();
      String selector = rule.group(1) == null ? "" : rule.group(1).trim();
      Matcher voice = VOICE.matcher(selector);
      // Selector forms: '#intro' sets the id 'intro'; 'v[voice=host]' sets the voice 'host';
      // 'c.yellow.big' sets tag 'c' with classes yellow and big; an empty selector sets no target
      // at all.
      if (selector.startsWith("#")) {
        style.setTargetId(selector.substring(1));
      } else if (voice.matches()) {
        style.setTargetVoice(voice.group(1));
      } else if (!selector.isEmpty()) {
        String[] parts = selector.split("\\.");
        style.setTargetTagName(parts[0]);
        if (parts.length > 1) {
          String[] classes = new String[parts.length - 1];
          System.arraycopy(parts, 1, classes, 0, classes.length);
          style.setTargetClasses(classes);
        }
      }
      for (String declaration : rule.group(2).split(";")) {
        int colon = declaration.indexOf(':');
        // A declaration without a colon, such as the empty text after a trailing semicolon, is
        // skipped.
        if (colon < 0) {
          continue;
        }
        String property = declaration.substring(0, colon).trim();
        String value = declaration.substring(colon + 1).trim();
        try {
          if ("color".equals(property)) {
            style.setFontColor(ColorParser.parseCssColor(value));
          } else if ("background-color".equals(property)) {
            style.setBackgroundColor(ColorParser.parseCssColor(value));
          }
        } catch (IllegalArgumentException e) {
          continue; // An unknown colour leaves the property unset.
        }
        // Any other value sets the flag false, so 'font-weight: 700' gives not bold.
        if ("font-weight".equals(property)) {
          style.setBold("bold".equals(value));
        } else if ("font-style".equals(property)) {
          style.setItalic("italic".equals(value));
        } else if ("text-decoration".equals(property)) {
          style.setUnderline("underline".equals(value));
        } else if ("font-family".equals(property)) {
          style.setFontFamily(value.replace("\"", "").replace("'", ""));
        }
      }
      styles.add(style);
    }
    return styles;
  }
}
