/*
 * Mutable holder that the remote-settings parser fills through public fields, extending
 * CheckResult2. The boolean flags default to false, so a flag the server leaves out reads as off.
 * timeValue is boxed so that a missing value stays null.
 */
package unnamed;

import java.util.List;

/**
 * The app's remote settings (ConfigJsonParser.parseSettings): the check result fields plus the
 * launch gate's flags (blocked, logout, keep callbacks, timeout) and the settings' texts.
 */
public class ApiResponse2 extends CheckResult2 {
    /** The app is blocked: every later launch shows the unusable notice. */
    public boolean flagOne;
    /** The user is logged out. */
    public boolean flagTwo;
    /** The gate keeps its callbacks until the logout is confirmed. */
    public boolean flagThree;
    public boolean flagFour;
    /** Present only when the server sent it. */
    public Long timeValue;
    public String textOne;
    public String textTwo;
    public String textThree;
    public String textFour;
    public String textFive;
    public String textSix;
    public String textSeven;
    public String textEight;
    /** Entry ids the server accepts (all when empty). */
    public List<String> listValues;
}
