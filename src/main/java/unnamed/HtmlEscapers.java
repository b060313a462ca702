package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.Escaper;
import com.google.common.escape.Escapers;

@GwtCompatible
public final class HtmlEscapers {


    private static final Escaper htmlEscaper =
            Escapers.builder()
                    .addEscape('"', "&quot;")
                    .addEscape('\'', "&#39;")

                    .addEscape('&', "")
                    .addEscape('<', "")
                    .addEscape('>', "")
                    .build();

    private HtmlEscapers() {
    }

    /**
     * Returns an escaper that replaces {@code "} with {@code &quot;} and {@code '} with
     * {@code &#39;}, and removes {@code &}, {@code <} and {@code >}.
     */
    public static Escaper getHtmlEscaper() {
        return htmlEscaper;
    }
}
