/*
 * Holds only public string fields, all null until a caller assigns them, and has no behavior of
 * its own.
 */
package unnamed;

public class AuthResult {

    public String titleText;

    public String iconUrl;

    public String linkUrl;

    public String packageName;

    public String labelText;

    public String subtitleText;

    public String bodyText;

    public String versionText;

    public String appName;

    public String sourceName;

    public String trackId;
}
