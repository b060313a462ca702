/*
 * Static helpers for Android text: they build styled text with size, colour and strikethrough
 * spans, round numbers to two decimals, abbreviate large count strings, and hard-wrap text to fit
 * a TextView. Both decimal formatters round with BigDecimal and then pass the result through
 * toCompactString. wrapTextToWidth runs normalizeText first, then splits and re-wraps the text
 * using the view's Paint; setWrappedText calls it with width 0 so the view measures its own width.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpans {

    /**
     * 第二个参数表示sp，直接拼接是整体字大小，所以设置局部字体大小
     */
    public static SpannableStringBuilder concatWithSizeSpans(CharSequence first, int textSize1, CharSequence append, int textSize2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(first));
        builder.append(SpannableString.valueOf(append));
        // The spans are only set when the combined text has more than one character; an empty or
        // single-character result comes back without size spans.
        if (builder.length() > 1) {
            AbsoluteSizeSpan ss = new AbsoluteSizeSpan(textSize1);
            // The first size covers [0, first.length()) and the second covers the rest, e.g. first
            // "¥" and append "99" give spans [0,1) and [1,3).
            builder.setSpan(ss, 0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss = new AbsoluteSizeSpan(textSize2);
            builder.setSpan(ss, first.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    public static String normalizeText(String input) {
        // Four regex replacements run in sequence, so each one sees the output of the previous
        // one; afterwards every match of a fifth pattern is deleted and the result is trimmed.
        String output = input.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        output = output.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        output = output.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        output = output.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher m = p.matcher(output);
        output = m.replaceAll("");
        return output.trim();
    }

    /**
     * 格式化非负数字，保留两位小数
     */
    public static CharSequence formatNonNegativeDecimal(double value) {
        // NaN and -0.0 also fail the > 0 test, so they become 0.
        final double val = value > 0 ? value : 0;
        // new BigDecimal(double) keeps the exact binary value, so a double stored just below a
        // half, such as 2.675, rounds down to 2.67; positive infinity makes this constructor throw
        // NumberFormatException.
        final BigDecimal decimal = new BigDecimal(val).setScale(2, BigDecimal.ROUND_HALF_UP);
        return toCompactString(decimal.doubleValue());
    }

    public static SpannableStringBuilder colorSplitSpans(CharSequence raw, int position, int rawColor, int splitColor) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(raw);
        // position must lie between 0 and raw.length() or setSpan throws; for text of length 0 or
        // 1 no spans are set and position is not used.
        if (raw.length() > 1) {
            ForegroundColorSpan strSpan1 = new ForegroundColorSpan(rawColor);
            ForegroundColorSpan strSpan2 = new ForegroundColorSpan(splitColor);
            builder.setSpan(strSpan1, 0, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(strSpan2, position, raw.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static void wrapTextToWidth(final TextView textView, final String text, int textViewWidth) {
        final String normalized = normalizeText(text);
        final Paint paint = textView.getPaint();
        // Width 0 means "measure it": the raw text is set and measured with UNSPECIFIED specs, so
        // the width is the text's natural unwrapped width minus horizontal padding.
        if (textViewWidth == 0) {
            textView.setText(text);
            final int sMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(sMeasureSpec, sMeasureSpec);
            textViewWidth = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }
        final int desiredWidth = textViewWidth;
        // If the width is still not positive, the raw, un-normalized text is shown unchanged.
        if (desiredWidth <= 0) {
            textView.setText(text);
            return;
        }
        // Carriage returns are dropped before splitting, and split discards trailing empty
        // paragraphs.
        String[] paragraphs = normalized.replaceAll("\r", "").split("\n");
        StringBuilder fixedText = new StringBuilder();
        for (String paragraph : paragraphs) {
            if (paint.measureText(paragraph) <= desiredWidth) {
                fixedText.append(paragraph);
            } else {
                float lineWidth = 0F;
                // Greedy per-character wrap that sums single-character widths; on overflow a
                // newline is inserted and pos-- makes the loop retry the same character on the new
                // line. With width 10 and 4-pixel characters, the widths go 4 and 8, then 12
                // triggers a break and the third character starts the next line at 4.
                for (int pos = 0; pos != paragraph.length(); pos++) {
                    char currChar = paragraph.charAt(pos);
                    lineWidth += paint.measureText(String.valueOf(currChar));
                    // The second test lets a character wider than the whole line sit alone on its
                    // line; without it the retry would loop forever.
                    if (lineWidth <= desiredWidth || lineWidth == paint.measureText(String.valueOf(currChar))) {
                        fixedText.append(currChar);
                    } else {
                        fixedText.append("\n");
                        pos--;
                        lineWidth = 0F;
                    }
                }
            }
            fixedText.append("\n"); // 加上换行符，截取字数
        }
        // Removes the newline appended after the last paragraph.
        if (!normalized.endsWith("\n"))
            fixedText.deleteCharAt(fixedText.length() - 1); // 去掉末尾\n
        textView.setText(fixedText.toString());
    }

    public static String abbreviateCount(String thumbUpCount) {
        String reslut = "";
        try {
            // A non-numeric or null string throws NumberFormatException, which is caught, so the
            // method returns "".
            int count = Integer.parseInt(thumbUpCount);
            if (count >= 10000) {
                // Counts of 10000 or more are divided as doubles before formatting, e.g. 12345
                // becomes 1.2345.
                reslut = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 10000.00);
            } else {
                reslut = thumbUpCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reslut;
    }

    public static CharSequence strikeThroughSuffix(CharSequence upper, CharSequence lower) {
        // String concatenation drops any spans already on upper or lower, and turns a null
        // argument into "null"; the strikethrough then covers only the lower part.
        CharSequence combineText = "" + upper + lower;
        if (combineText.length() > 1) {
            SpannableString ss = new SpannableString(combineText);
            ss.setSpan(new StrikethroughSpan(), upper.length(), combineText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } else {
            return combineText;
        }
    }

    public static void setWrappedText(TextView tv, String text) {
        // Width 0 sends wrapTextToWidth down its self-measuring path.
        wrapTextToWidth(tv, text, 0);
    }

    public static SpannableStringBuilder absoluteSizeSpan(CharSequence cs, int sizeInSP) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(cs));
        if (builder.length() > 1) {
            AbsoluteSizeSpan ss = new AbsoluteSizeSpan(sizeInSP);
            builder.setSpan(ss, 0, cs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 格式化为两位小数内容，格式化：保留两位小数
     */
    public static CharSequence formatDecimal(double value) {
        // Unlike formatNonNegativeDecimal, negative values are kept, and NaN makes the BigDecimal
        // constructor throw.
        final BigDecimal decimal = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
        return toCompactString(decimal.doubleValue());
    }

    public static String abbreviateCountWithMillions(String thumbUpCount) {
        String result = "";
        try {
            int count = Integer.parseInt(thumbUpCount);
            // Millions are tested first, so 1500000 takes this branch and yields 1.5 before
            // formatting rather than 150.
            if (count >= 1000000) {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 1000000.00);
            } else if (count >= 10000) {
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count / 10000.00);
            } else {
                result = thumbUpCount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean matchesPattern(String text) {
        // matches() requires the whole text to match, and the pattern is compiled again on every
        // call.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    public static String toCompactString(double floatValue) {
        String value = String.valueOf(floatValue);
        // When the suffix matches, the cast truncates toward zero and clamps values outside the
        // int range.
        if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return String.valueOf((int) floatValue);
        return value;
    }
}
