/*
 * Names a Consumer2 that takes Item values.
 */
package unnamed;

public interface ItemListener2 extends Consumer2<Item> {
}
