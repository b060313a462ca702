/*
 * Class with no members; only its type can be used.
 */
package unnamed;

public class KeyInfo {
}
