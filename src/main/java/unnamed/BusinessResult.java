package unnamed;

/** What the main business service last produced for the main page. */
public class BusinessResult {
}
