/*
 * Walks a CharSequence one Unicode code point at a time through nextInt and hasNext, both sharing
 * one position cursor. A valid surrogate pair comes back as a single supplementary code point, and
 * every other char comes back as its own value.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * @description Iterator implementation to iterate over the Code Point in a CharSequence.
 */
public class CodePointIterator extends DoubleSeries.BaseIterator {
    /**
     * Read on every call, so a sequence that is not a String may change length between steps.
     */
    private final CharSequence sequence;
    private final boolean isString;
    private int position;
    /**
     * Holds -1 until the first length lookup on a String. It is never set for other sequences.
     */
    private int cachedLength;

    public CodePointIterator(CharSequence inputSequence) {
        this.sequence = inputSequence;
        this.isString = inputSequence instanceof String;
        this.position = 0;
        this.cachedLength = -1;
    }

    /**
     * Only a String's length is cached, because a String cannot change; any other CharSequence is
     * asked again each time.
     */
    private int sequenceLength() {
        if (isString) {
            if (cachedLength == -1) {
                cachedLength = sequence.length();
            }
            return cachedLength;
        } else {
            return sequence.length();
        }
    }

    @Override
    public int nextInt() {
        int length = sequenceLength();
        if (position < length) {
            // The cursor moves past the first char before the pair check, so an unpaired surrogate
            // still advances by exactly one.
            char current = sequence.charAt(position++);
            // Example: for "a" followed by U+1F600, the first call returns 97 and moves by 1. The
            // second call reads D83D and DE00 and returns 0x1F600, moving by 2.
            if (Character.isHighSurrogate(current) && position < length) {
                char trailing = sequence.charAt(position);
                if (Character.isLowSurrogate(trailing)) {
                    position++;
                    return Character.toCodePoint(current, trailing);
                }
            }
            return current;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public boolean hasNext() {
        return position < sequenceLength();
    }
}
