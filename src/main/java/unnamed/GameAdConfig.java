/*
 * Plain mutable holder of two public URL strings, null until assigned.
 */
package unnamed;

/** Where the game page loads from: its page URL and the URL its review build opens. */
public class GameAdConfig {
    public String gamePageUrl;
    public String pageUrlArraignmentHead;
}
