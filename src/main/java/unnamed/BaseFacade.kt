/*
 * An open class with no members, so that other classes can extend it.
 */
package unnamed

open class BaseFacade
