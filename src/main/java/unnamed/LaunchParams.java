/*
 * Adds a level, a label and a detail to BaseParams; Level2 names int constants 0 to 3.
 */
package unnamed;

public class LaunchParams extends BaseParams {
    public int level;

    public String label;

    public String detail;

    public interface Level2 {

        int STATE_ZERO = 0;

        int STATE_ONE = 1;

        int STATE_TWO = 2;

        int STATE_THREE = 3;

    }
}
