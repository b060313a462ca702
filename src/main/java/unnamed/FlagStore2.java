/*
 * Contract to read one boolean flag and to set it, with setFlag returning a boolean.
 */
package unnamed;

public interface FlagStore2 {
    boolean getFlag();

    boolean setFlag(boolean flag);
}
