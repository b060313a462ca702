/*
 * An ItemSource that can also produce further ItemSources from an index.
 */
package unnamed

interface IndexedSource<out T> : ItemSource<T> {
    fun forkAt(index: Int): ItemSource<T>

    fun derive(index: Int): ItemSource<T>
}
