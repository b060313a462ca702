/*
 * Declares an empty interface; implementing it adds no methods or fields.
 */
package unnamed;

public interface ApiTag {}
