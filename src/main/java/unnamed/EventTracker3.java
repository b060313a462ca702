/*
 * Joins AdEventListener3 and ModuleHandle into one type without adding any methods.
 */
package unnamed;

public interface EventTracker3 extends AdEventListener3, ModuleHandle {
}
