/*
 * Implements Guava's Escaper as an identity: escape returns its argument unchanged after a null
 * check, and toString joins the text and the flag, so "x" and true give "xtrue".
 */
package unnamed;

import com.google.common.escape.Escaper;

/** An escaper that leaves text as it is, labelled with a text and a flag. */
public final class BoolResult extends Escaper {
    private final String text;
    private final boolean value;

    public BoolResult(String text, boolean value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public String escape(String string) {
        return Checks.checkNotNull(string);
    }

    @Override
    public String toString() {
        return text + value;
    }
}
