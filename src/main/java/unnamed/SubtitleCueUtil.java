/*
 * Helpers that change a Cue.Builder's styling and turn cue text sizes into pixels. resetCueSize
 * and stripCueSpans make sure the text can be modified, then remove spans through the shared
 * removeSpans loop with their own filters. stripCueSpans finishes by calling resetCueSize.
 * resolveTextSize turns a size type and value into pixels for a given view height.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.android.exoplayer2.text.Cue;

/** Utility methods for working with {@link Cue Cues}. */
public final class SubtitleCueUtil {
    private SubtitleCueUtil() {
    }

    public static void resetCueSize(Cue.Builder builder)
    {
        // Unsets the size stored on the builder; the size spans inside the text are removed below.
        builder.setTextSize(Cue.DIMEN_UNSET,Cue.TYPE_UNSET);

        CharSequence text = builder.getText();
        if (text instanceof Spanned) {
            // A Spanned that is not a Spannable cannot have spans removed, so it is first copied
            // into a SpannableString.
            if (!(builder.getText() instanceof Spannable)) {
                builder.setText(SpannableString.valueOf(builder.getText()));
            }
            removeSpans(
                    (Spannable) Assertions.checkNotNull(builder.getText()),
                    span -> (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan));
        }
    }

    public static void stripCueSpans(Cue.Builder builder) {
        builder.clearWindowColor();

        CharSequence text = builder.getText();
        if (text instanceof Spanned) {
            if (!(builder.getText() instanceof Spannable)) {
                builder.setText(SpannableString.valueOf(builder.getText()));
            }
            // Removes every span except Marker instances.
            removeSpans(
                    (Spannable) Assertions.checkNotNull(builder.getText()),
                    span -> !(span instanceof Marker));
        }

        // This also unsets the builder's text size; the filter above has already removed any size
        // spans.
        resetCueSize(builder);
    }


    private static void removeSpans(Spannable spannable, EntryPredicate<Object> removeFilter) {
        //获取spannable的长度
        int length = spannable.length();

        //获取指定范围内的任何类的span
        //预检测剔除的类型
        for (Object span : spannable.getSpans(0, length, Object.class)) {
            // getSpans returns an array, so removing spans while looping over it does not disturb
            // the loop.
            if (removeFilter.apply(span)) {
                spannable.removeSpan(span);
            }
        }
    }

    public static float resolveTextSize(
            int textSizeType, float textSize, int rawViewHeight, int viewHeightMinusPadding) {
        // An unset size stays unset whatever its type.
        if (textSize == Cue.DIMEN_UNSET) {
            return Cue.DIMEN_UNSET;
        } else {
            switch (textSizeType) {
                case Cue.TEXT_SIZE_TYPE_ABSOLUTE:
                    return textSize;
                case Cue.TEXT_SIZE_TYPE_FRACTIONAL:
                    // Fractional sizes scale with height: 0.05 in a view 1000 px high after
                    // padding gives 50 px.
                    return textSize * viewHeightMinusPadding;
                case Cue.TEXT_SIZE_TYPE_FRACTIONAL_IGNORE_PADDING:
                    // Same scaling, but it uses the full view height, padding included.
                    return textSize * rawViewHeight;
                case Cue.TYPE_UNSET:
                default:
                    return Cue.DIMEN_UNSET;
            }
        }
    }
}
