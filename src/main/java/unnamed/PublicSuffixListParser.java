/*
 * Decodes a compact text encoding of a suffix trie into a map from domain suffix to
 * PublicSuffixType. Each node's label is stored reversed and followed by one separator char. '&'
 * marks a node that is not itself a suffix, '!' or ':' a suffix with children, and '?' or ',' a
 * suffix with no children. After a child, a further '?' or ',' closes the parent's child list.
 * parseRules recurses once per node, keeping a stack of reversed labels whose concatenation is the
 * node's full name, and returns how many chars it consumed so the caller can advance.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.List;

@GwtCompatible
public final class PublicSuffixListParser {

    /**
     * No delimiter is needed because the dots stay inside the reversed labels themselves.
     */
    private static final Joiner separatorSplitter = Joiner.on("");

    public static ImmutableMap<String, PublicSuffixType> parsePublicSuffixes(
            CharSequence file) {
        ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
        int len = file.length();
        int idx = 0;
        while (idx < len) {
            // Each top-level call consumes one whole subtree and starts from an empty label stack.
            idx += parseRules(Lists.newLinkedList(), file, idx, builder);
        }
        return builder.build();
    }

    private static int parseRules(List<CharSequence> domains,
                                  CharSequence file,
                                  int pos, ImmutableMap.Builder<String, PublicSuffixType> builder) {
        int startPos = pos;
        int fileLength = file.length();
        char c = 0;
        while (pos < fileLength) {
            c = file.charAt(pos);
            if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
                break;
            }
            pos++;
        }
        // Labels are reversed and pushed to the front, so joining the stack gives the name with
        // the innermost label first; for input "ku!.oc?," the stack ["co.", "uk"] joins to
        // "co.uk".
        domains.add(0, reverseDomain(file.subSequence(startPos, pos)));
        if (c == '!' || c == '?' || c == ':' || c == ',') {
            String domain = separatorSplitter.join(domains);
            // Entries whose name would be empty are not stored.
            if (domain.length() > 0) {
                builder.put(domain, fromCode(c));
            }
        }
        // If the label ran to the end of the text, c is not a separator and this steps past the
        // end, which ends both this loop and the caller's.
        pos++; // Consume the separator.
        // Leaf node: its label is popped and the call returns without reading children.
        if (c == '?' || c == ',') {
            domains.remove(0);
            return pos - startPos;
        }
        // Tracing "ku!.oc?,": the root call stores "uk" for '!'. The child call reads ".oc",
        // stores "co.uk" for '?' and returns 4. The ',' at index 7 then closes the root's child
        // list, so the root returns 8.
        while (pos < fileLength) {
            pos += parseRules(domains, file, pos, builder);
            if (file.charAt(pos) == '?' || file.charAt(pos) == ',') {
                pos++; // Consume the separator.
                break;
            }
        }
        // Popping restores the stack to the parent's labels before control returns to it.
        domains.remove(0);
        return pos - startPos;
    }

    private static CharSequence reverseDomain(CharSequence domain) {
        return new StringBuilder(domain).reverse();
    }


    /** The type a separator char gives: ':' and ',' private suffixes, '!' and '?' registry ones. */
    private static PublicSuffixType fromCode(char code) {
        if (code == ':' || code == ',') {
            return PublicSuffixType.PRIVATE;
        }
        if (code == '!' || code == '?') {
            return PublicSuffixType.REGISTRY;
        }
        throw new IllegalArgumentException("No enum corresponding to given code: " + code);
    }
}
