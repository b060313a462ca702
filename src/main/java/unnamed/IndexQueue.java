/*
 * Ring buffer: head marks the oldest value and size the count, so slot (head + i) mod length holds
 * the i-th value.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A first-in first-out queue of int values (codec buffer indices) on a growing circular array. */
public final class IndexQueue {
    private int[] data = new int[16];
    private int head;
    private int size;

    public void add(int value) {
        // Growing unrolls the ring in order. With length 16, head 14 and size 16, slots 14, 15 and
        // 0..13 land in 0..15. head becomes 0 and the new value goes to slot 16.
        if (size == data.length) {
            int[] grown = new int[data.length * 2];
            for (int i = 0; i < size; i++) {
                grown[i] = data[(head + i) % data.length];
            }
            data = grown;
            head = 0;
        }
        data[(head + size) % data.length] = value;
        size++;
    }

    public int remove() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        int value = data[head];
        head = (head + 1) % data.length;
        size--;
        return value;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public void clear() {
        // Only the counters reset; old values stay in the array until overwritten.
        head = 0;
        size = 0;
    }
}
