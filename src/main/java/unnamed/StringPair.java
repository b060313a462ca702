/*
 * Immutable pair of two nullable strings. Equality and hashing both cover both fields, so equal
 * pairs hash alike.
 */
package unnamed;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringPair)) {
            return false;
        }
        StringPair pair = (StringPair) o;
        String ownFirst = this.first;
        if (ownFirst != null) {
            if (!ownFirst.equals(pair.first)) {
                return false;
            }
        } else if (pair.first != null) {
            return false;
        }
        String ownSecond = this.second;
        String otherSecond = pair.second;
        if (ownSecond != null) {
            if (!ownSecond.equals(otherSecond)) {
                return false;
            }
        } else if (otherSecond != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String firstValue = this.first;
        int secondHash = 0;
        int result = (firstValue != null ? firstValue.hashCode() : 0) * 31;
        String secondValue = this.second;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return result + secondHash;
    }
}
