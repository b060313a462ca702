package unnamed;

/**
 * The name other files use for AppUtils2's package and version helpers.
 */
public class AppInfoProvider2 extends AppUtils2 {
}
