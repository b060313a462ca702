package unnamed

/** A source of items that IndexedSource forks and derives from. */
interface ItemSource<out T>
