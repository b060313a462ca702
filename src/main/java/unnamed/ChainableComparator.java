/*
 * Wraps any Comparator so comparisons can be built up fluently: static factories turn a key
 * mapper, a plain comparator or a null policy into a wrapper, and the thenComparing family chains
 * a tie-breaker onto an existing wrapper. Chaining and reversal never change the receiver; they
 * wrap a fresh anonymous Comparator that reads the receiver's wrapped comparator. compare simply
 * delegates to that wrapped comparator, and unwrap or getComparator expose it. The two
 * natural-order constants are shared singletons, so natural and reverseNatural return the same
 * object on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;

/** 可链式组合的比较器包装类，各组合方法在调用时均返回一个新对象。
 * @param <T> 正在比较的类型*/
public final class ChainableComparator<T> implements Comparator<T> {
    // Comparator.naturalOrder和Comparator.reverseOrder的兼容版本
    private static final ChainableComparator<Comparable<Object>> NATURAL_ORDER = new ChainableComparator<>(new Comparator<Comparable<Object>>() {
        @Override
        public int compare(final Comparable<Object> lhs, final Comparable<Object> rhs) {
            return lhs.compareTo(rhs);
        }
    });

    /**
     * Collections.reverseOrder() with no argument reverses the elements' natural ordering, so a
     * larger element sorts first.
     */
    private static final ChainableComparator<Comparable<Object>> REVERSE_NATURAL_ORDER = new ChainableComparator<>(
            Collections.reverseOrder());

    /**
     * Every comparison is delegated here; nothing in this class ever reassigns it after
     * construction.
     */
    private final Comparator<? super T> comparator;

    // 转换器
    public static <T> ChainableComparator<T> comparingLong(final IntMapper<? super T> mapper) {
        Checks.requireNonNull(mapper);
        return new ChainableComparator<>(new Comparator<T>() {
            @Override
            public int compare(final T left, final T right) {
                // Both keys come from applyAsInt, so they are ints widened to long before being
                // handed to Checks.compareLong.
                return Checks.compareLong(mapper.applyAsInt(left), mapper.applyAsInt(right));
            }
        });
    }

    public static <T> ChainableComparator<T> from(final Comparator<T> comp) {
        return new ChainableComparator<>(comp);
    }

    public static <T, U> ChainableComparator<T> comparingWith(final Mapper2<? super T, ? extends U> mapper, final Comparator<? super U> cmp) {
        Checks.requireNonNull(mapper);
        Checks.requireNonNull(cmp);
        return new ChainableComparator<>(new Comparator<T>() {
            @Override
            public int compare(final T lhs, final T rhs) {
                final U leftValue = mapper.apply(lhs);
                final U rightValue = mapper.apply(rhs);
                return cmp.compare(leftValue, rightValue);
            }
        });
    }

    /**
     * Returns a plain Comparator rather than a wrapper; rhs runs only on a tie, e.g. if lhs
     * compares string lengths, "ab" and "cd" tie at 0 and rhs decides, while "a" and "cd" are
     * settled by lhs alone.
     */
    public static <T> Comparator<T> compound(final Comparator<? super T> lhs, final Comparator<? super T> rhs) {
        Checks.requireNonNull(lhs);
        Checks.requireNonNull(rhs);
        return new Comparator<T>() {
            @Override
            public int compare(final T r, final T s) {
                final int first = lhs.compare(r, s);
                return (first == 0) ? rhs.compare(r, s) : first;
            }
        };
    }

    public static <T> ChainableComparator<T> comparingInt(final IntMapper2<? super T> mapper) {
        Checks.requireNonNull(mapper);
        return new ChainableComparator<>(new Comparator<T>() {
            @Override
            public int compare(final T lhs, final T rhs) {
                return Checks.compareInt(mapper.applyAsInt(lhs), mapper.applyAsInt(rhs));
            }
        });
    }

    public static <T> ChainableComparator<T> comparingDouble(final DoubleMapper2<? super T> mapper) {
        Checks.requireNonNull(mapper);
        return new ChainableComparator<>(new Comparator<T>() {
            @Override
            public int compare(final T a, final T b) {
                // Double.compare orders NaN above every other value and -0.0 below 0.0, unlike the
                // < and > operators.
                return Double.compare(mapper.applyAsDouble(a), mapper.applyAsDouble(b));
            }
        });
    }

    // 比较器
    public static <T, U extends Comparable<? super U>> ChainableComparator<T> comparing(final Mapper2<? super T, ? extends U> mapper) {
        Checks.requireNonNull(mapper);
        return new ChainableComparator<>(new Comparator<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public int compare(final T r, final T s) {
                final U a = mapper.apply(r);
                final U b = mapper.apply(s);
                // The mapped key of the left element is the receiver, so a null key there throws
                // NullPointerException; a null right key is passed to compareTo as is.
                return ((Comparable<U>) (a)).compareTo(b);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <T extends Comparable<? super T>> ChainableComparator<T> natural() {
        // The unchecked cast is sound only because T is bounded by Comparable, matching the
        // element type the shared instance compares.
        return (ChainableComparator<T>) NATURAL_ORDER;
    }

    // 逆转自然顺序/逆序
    @SuppressWarnings("unchecked")
    public static <T extends Comparable<? super T>> ChainableComparator<T> reverseNatural() {
        return (ChainableComparator<T>) REVERSE_NATURAL_ORDER;
    }

    // 获取被包装的比较器
    public static Comparator unwrap(final ChainableComparator<?> comp) {
        // Returned as a raw Comparator, so callers lose the element type and must cast if they
        // need it.
        return comp.comparator;
    }

    public static <T> Comparator<T> reverseOf(final Comparator<T> comp) {
        // Unlike reversed, this returns a plain Comparator, not a chainable wrapper.
        return Collections.reverseOrder(comp);
    }

    // null值处理
    public static <U> ChainableComparator<U> nullsFirst() {
        return nullsComparator(true, null);
    }

    public static <U> ChainableComparator<U> nullsLast() {
        return nullsComparator(false, null);
    }

    public static <U> ChainableComparator<U> nullsFirst(final Comparator<? super U> comp) {
        return nullsComparator(true, comp);
    }

    public static <U> ChainableComparator<U> nullsLast(final Comparator<? super U> comp) {
        return nullsComparator(false, comp);
    }

    private static <U> ChainableComparator<U> nullsComparator(final boolean first, final Comparator<? super U> comp) {
        return new ChainableComparator<U>(new Comparator<U>() {
            @Override
            public int compare(final U x, final U y) {
                // Nulls are ranked before any comparator is consulted: with first true, (null,
                // "a") gives -1 and ("a", null) gives 1; two nulls give 0, and two non-null values
                // give 0 when no comparator was supplied, so they keep their relative order in a
                // stable sort.
                if (x == null)
                    return (y == null) ? 0 : (first ? -1 : 1);
                else
                    if (y == null)
                    return (first ? 1 : -1);
                else
                    return (comp == null) ? 0 : comp.compare(x, y);
            }
        });
    }

    // 构造函数
    public ChainableComparator(final Comparator<? super T> comp) {
        comparator = comp;
    }

    // 链式比较
    public <U extends Comparable<? super U>> ChainableComparator<T> thenComparingOn(final Mapper2<? super T, ? extends U> mapper) {
        // Each thenComparing variant builds the key comparator with the matching static factory
        // and feeds it to thenComparing.
        return thenComparing(comparing(mapper));
    }

    public <U> ChainableComparator<T> thenComparingWith(final Mapper2<? super T, ? extends U> mapper, final Comparator<? super U> cmp) {
        return thenComparing(comparingWith(mapper, cmp));
    }

    public ChainableComparator<T> thenComparingInt(final IntMapper2<? super T> mapper) {
        return thenComparing(comparingInt(mapper));
    }

    public ChainableComparator<T> thenComparingDouble(final DoubleMapper2<? super T> mapper) {
        return thenComparing(comparingDouble(mapper));
    }

    public ChainableComparator<T> thenComparingLong(final IntMapper<? super T> mapper) {
        return thenComparing(comparingLong(mapper));
    }

    @Override
    public ChainableComparator<T> thenComparing(final Comparator<? super T> otherCmp) {
        Checks.requireNonNull(otherCmp);
        return new ChainableComparator<>(new Comparator<T>() {
            @Override
            public int compare(final T first, final T second) {
                // The receiver's own comparator is read through unwrap, so the chained wrapper
                // does not call the receiver's compare. Example: ordering by age then name, ages
                // 30 and 30 give 0 and the name comparator decides; ages 25 and 30 return the age
                // result.
                final int comp = unwrap(ChainableComparator.this).compare(first, second);
                return comp == 0 ? otherCmp.compare(first, second) : comp;
            }
        });
    }

    // 实现
    @Override
    public ChainableComparator<T> reversed() {
        // Reversal wraps the current comparator, so reversing a chained comparator flips every
        // link of the chain, not just the last one.
        return new ChainableComparator<T>(Collections.reverseOrder(comparator));
    }

    @Override
    public int compare(final T lhs, final T rhs) {
        return comparator.compare(lhs, rhs);
    }

    @SuppressWarnings("unchecked")
    public Comparator<T> getComparator() {
        // Casts away the wildcard; safe for reading because a Comparator of a supertype of T
        // accepts any T.
        return (Comparator<T>) comparator;
    }
}
