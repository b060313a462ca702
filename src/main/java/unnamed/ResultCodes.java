/*
 * Integer result codes that separate success from an unspecified error.
 */
package unnamed;

public class ResultCodes {

    public static final int SUCCESS = 1;

    public static final int UNKNOWN_ERROR = -999;
}
