/*
 * Immutable generic pair created through of. Its equals and hashCode are null-safe and
 * value-based.
 */
package unnamed;

public final class Pair2<A, B> {
    private final A first;
    private final B second;

    private Pair2(final A first, final B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(final A a, final B b) {
        return new Pair2<A, B>(a, b);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Requiring the exact same class means an instance of any other class is never equal, even
        // with equal fields.
        if (getClass() != obj.getClass()) {
            return false;
        }

        final Pair2 other = (Pair2) obj;

        // Two null components count as equal. A non-null component uses its own equals.
        if (this.first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!this.first.equals(other.first)) {
            return false;
        }

        if (this.second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!this.second.equals(other.second)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Null components add 0. For example, a null first and a second with hash 5 give
        // 31*(31*1+0)+5 = 966.
        final int prime = 31;
        int result = 1;

        int temp = 0;

        if (this.first != null) {
            temp = this.first.hashCode();
        }

        result = prime * result + temp;
        temp = 0;

        if (this.second != null) {
            temp = this.second.hashCode();
        }

        result = prime * result + temp;

        return result;
    }

}
