package unnamed

import kotlin.SinceKotlin

/**
 * Returns the group with the specified [name].
 *
 * @return the group with the specified name, or `null` if such group does not exist.
 * @throws UnsupportedOperationException if this collection does not support lookup by name.
 */
@SinceKotlin("1.2")
public fun GroupCollection.findGroupByName(name: String): MatchedGroup? {
    if (this !is NamedGroupCollection)
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")

    return this[name]
}
