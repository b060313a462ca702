/*
 * Identifies an ad slot by a Source2 or an AdInfo2 unit. Each of the two factories sets only its
 * own field. Equality compares units first and otherwise source names, and hashing also uses the
 * source's name.
 */
package unnamed;

import java.util.Objects;

public class AdSlotKey {
    public Source2 source;
    public AdInfo2 adUnit;
    public String label;

    private AdSlotKey() {}

    public static AdSlotKey ofSource(Source2 source) {
        AdSlotKey key = new AdSlotKey();
        key.source = source;
        return key;
    }

    public static AdSlotKey ofUnit(AdInfo2 adUnit) {
        AdSlotKey key = new AdSlotKey();
        key.adUnit = adUnit;
        return key;
    }

    public boolean hasSource() {
        return source != null;
    }

    public boolean hasUnit() {
        return adUnit != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdSlotKey)) return false;
        AdSlotKey that = (AdSlotKey) o;

        // 优先按 adUnit 比较
        if (this.hasUnit() && that.hasUnit()) {
            return Objects.equals(this.adUnit, that.adUnit);
        }

        // 退化为 source 比较
        if (this.hasSource() && that.hasSource()) {
            return Objects.equals(this.source.sourceName, that.source.sourceName);
        }

        // Reached only when the keys differ in which field is set. For example, a unit-only key
        // against a source-only key compares both fields directly.
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(source, that.source) &&
                Objects.equals(adUnit, that.adUnit);

    }

    @Override
    public int hashCode() {
        // Hashes the source by its name, matching the name-based source comparison in equals.
        return Objects.hash(hasSource() ? source.sourceName : null, adUnit);
    }

    @Override
    public String toString() {
        if (hasUnit()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit.getIconUrl()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasSource()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + source.sourceName
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Reached only when both fields are null, since the first two branches take every key
            // with a unit or a source.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit + "}";
        }
    }

    public static class Source2 {
        public String sourceName;
    }
}
