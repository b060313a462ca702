/*
 * Defines orderings over the indices 0 to length-1. They are walked forward with getFirst and then
 * getNext until -1, or backward with getLast and getPrevious. IdentityPermutation keeps only a
 * length and walks in ascending order. RandomPermutation stores a shuffled array plus its inverse,
 * so each neighbour lookup is one array read. insert, remove and shuffle leave the receiver's
 * order as it is and return a new permutation whose indices are renumbered to stay dense.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * 索引排列接口，为原始索引提供遍历顺序。
 */
public interface IndexPermutation {

    /**
     * 返回元素个数。
     */
    int getLength();

    /**
     * 返回遍历的第一个索引，如果由于没有元素而没有要遍历的索引，则返回-1。
     */
    int getFirst();

    /**
     * 返回遍历的最后一个索引，如果由于不存在元素而没有要遍历的索引，则返回-1。
     */
    int getLast();

    /**
     * 返回传递的索引后面的下一个索引，遍历结束时返回-1。
     */
    int getNext(int index);

    /**
     * 返回遍历传递索引的前一个索引，或者在遍历开始索引{@link #getFirst()}将返回-1。
     */
    int getPrevious(int index);

    /**
     * 在索引 insertionIndex 处插入 count 个元素，返回新的排列。
     */
    IndexPermutation insert(int insertionIndex, int count);

    /**
     * 移除 [indexFrom, indexToExclusive) 区间的原始索引，返回新的排列。
     */
    IndexPermutation remove(int indexFrom, int indexToExclusive);

    /**
     * 返回长度为 0 的同类排列。
     */
    IndexPermutation shuffle();

    /**
     * 按照增加的索引顺序遍历元素，即0,1,2,3,..。
     */
    final class IdentityPermutation implements IndexPermutation {

        private final int length;

        public IdentityPermutation(int length) {
            this.length = length;
        }

        @Override
        public int getLength() {
            return length;
        }

        @Override
        public int getFirst() {
            return length > 0 ? 0 : -1;
        }

        @Override
        public int getLast() {
            return length > 0 ? length - 1 : -1;
        }

        @Override
        public int getNext(int index) {
            // The index is not range-checked: only results at or past length become -1, so
            // getNext(-1) returns 0 when the length is positive.
            int result = index + 1;
            return result >= length ? -1 : result;
        }

        @Override
        public int getPrevious(int index) {
            int result = index - 1;
            return result >= 0 ? result : -1;
        }

        @Override
        public IndexPermutation insert(int insertionIndex, int count) {
            return new IdentityPermutation(length + count);
        }

        @Override
        public IndexPermutation remove(int indexFrom, int indexToExclusive) {
            // The new length drops by the size of the half-open range; for example, length 10 with
            // remove(2, 5) leaves 7.
            return new IdentityPermutation(length - indexToExclusive + indexFrom);
        }

        @Override
        public IndexPermutation shuffle() {
            // The result has length 0 whatever the current length, matching RandomPermutation's
            // shuffle.
            return new IdentityPermutation(0);
        }
    }

    class RandomPermutation implements IndexPermutation {

        private final int[] shuffledIndices;
        /**
         * Inverse of shuffledIndices: entry i is the traversal position of original index i, which
         * is what getNext and getPrevious step from.
         */
        private final int[] inverseIndices;
        private final Random random;

        public RandomPermutation(int length) {
            this(length, new Random());
        }

        public RandomPermutation(int length, long seed) {
            this(length, new Random(seed));
        }

        /**
         * The array is copied so that later changes by the caller cannot alter this order. It must
         * hold each value from 0 to length-1 exactly once, or building the inverse fails or gives
         * wrong neighbours.
         */
        public RandomPermutation(int[] shuffledIndices, long seed) {
            this(Arrays.copyOf(shuffledIndices, shuffledIndices.length), new Random(seed));
        }

        private RandomPermutation(int length, Random random) {
            this(createShuffle(length, random), random);
        }

        /**
         * Inside-out Fisher–Yates shuffle: each new index i moves the entry at a random slot to
         * the end and takes that slot. For length 3, swaps 0, 0, 1 give [0], then [1,0], then
         * [1,2,0].
         */
        private static int[] createShuffle(int length, Random random) {
            int[] result = new int[length];
            for (int i = 0; i < length; i++) {
                int swap = random.nextInt(i + 1);
                result[i] = result[swap];
                result[swap] = i;
            }
            return result;
        }

        private RandomPermutation(int[] shuffledIndices, Random random) {
            this.shuffledIndices = shuffledIndices;
            this.random = random;
            inverseIndices = new int[shuffledIndices.length];
            for (int i = 0; i < shuffledIndices.length; i++) {
                inverseIndices[shuffledIndices[i]] = i;
            }
        }

        @Override
        public int getLength() {
            return shuffledIndices.length;
        }

        @Override
        public int getFirst() {
            return shuffledIndices.length > 0 ? shuffledIndices[0] : -1;
        }

        @Override
        public int getLast() {
            return shuffledIndices.length > 0 ? shuffledIndices[shuffledIndices.length - 1] : -1;
        }

        @Override
        public int getNext(int index) {
            // Example: order [1,2,0] has inverse [2,0,1], so getNext(2) reads position 2 and
            // returns 0, while getNext(0) reaches position 3 and returns -1.
            int indexInPermutation = inverseIndices[index] + 1;
            return indexInPermutation < shuffledIndices.length ? shuffledIndices[indexInPermutation] : -1;
        }

        @Override
        public int getPrevious(int index) {
            int indexInPermutation = inverseIndices[index] - 1;
            return indexInPermutation >= 0 ? shuffledIndices[indexInPermutation] : -1;
        }

        @Override
        public IndexPermutation insert(int insertionIndex, int count) {
            int[] insertions = new int[count];
            int[] insertsAt = new int[count];
            for (int j = 0; j < count; j++) {
                // Each new index gets a random slot from 0 to the old length inclusive; equal
                // slots are allowed and put those inserts next to each other.
                insertsAt[j] = random.nextInt(shuffledIndices.length + 1);
                // Same inside-out shuffle as createShuffle, but over the values insertionIndex to
                // insertionIndex+count-1, so the new block is placed in random order.
                int swap = random.nextInt(j + 1);
                insertions[j] = insertions[swap];
                insertions[swap] = j + insertionIndex;
            }
            Arrays.sort(insertsAt);
            int[] shuffledIndicesNew = new int[shuffledIndices.length + count];
            int insertionsIndex = 0;
            int sourceIndex = 0;
            for (int j = 0; j < shuffledIndices.length + count; j++) {
                // sourceIndex does not advance on an insert, so several inserts at one slot come
                // out in a row, and the slot equal to the old length is met only after every old
                // entry is copied. For example, order [1,2,0] with insert(1, 1) at slot 2 gives
                // [2,3,1,0].
                if (insertionsIndex < count && sourceIndex == insertsAt[insertionsIndex]) {
                    shuffledIndicesNew[j] = insertions[insertionsIndex++];
                } else {
                    shuffledIndicesNew[j] = shuffledIndices[sourceIndex++];
                    // Old indices at or past insertionIndex move up by count to make room for the
                    // new block.
                    if (shuffledIndicesNew[j] >= insertionIndex) {
                        shuffledIndicesNew[j] += count;
                    }
                }
            }
            // The child gets a Random seeded from this one, so starting from the same seed and
            // making the same calls gives the same orders.
            return new RandomPermutation(shuffledIndicesNew, new Random(random.nextLong()));
        }

        @Override
        public IndexPermutation remove(int indexFrom, int indexToExclusive) {
            // Assumes indexFrom <= indexToExclusive within 0..length; the new array is sized from
            // that difference.
            int rangeSize = indexToExclusive - indexFrom;
            int[] shuffledIndicesNew = new int[shuffledIndices.length - rangeSize];
            for (int k = 0, l = 0; k < shuffledIndices.length; k++) {
                if (shuffledIndices[k] >= indexFrom && shuffledIndices[k] < indexToExclusive) {
                    l++;
                } else {
                    // l counts the entries dropped so far, so k-l is the next free slot. Kept
                    // indices above the range shift down by its size; for example, [2,0,3,1] with
                    // remove(1, 3) gives [0,1].
                    shuffledIndicesNew[k - l] = shuffledIndices[k] >= indexFrom ? shuffledIndices[k] - rangeSize : shuffledIndices[k];
                }
            }
            return new RandomPermutation(shuffledIndicesNew, new Random(random.nextLong()));
        }

        @Override
        public IndexPermutation shuffle() {
            return new RandomPermutation(0, new Random(random.nextLong()));
        }
    }
}
