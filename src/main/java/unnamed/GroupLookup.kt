package unnamed

import kotlin.SinceKotlin

/**
 * Returns the group with the specified [name].
 *
 * @return the group with the specified name, or `null` if such group does not exist.
 * @throws UnsupportedOperationException if this collection does not support lookup by name.
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.findGroupByName(name: String): MatchGroup? {
    if (this !is MatchNamedGroupCollection)
        throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")

    return this[name]
}
