/*
 * Mutable holder for one string, set by the constructor and open to reassignment.
 */
package unnamed;

public class MainParams {
    public String mainParams;

    public MainParams(String mainParams) {
        this.mainParams = mainParams;
    }
}
