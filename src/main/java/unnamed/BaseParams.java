/*
 * type defaults to 0 and value to null when they are not given. value is a plain Object, so
 * readers must cast it.
 */
package unnamed;

/** A typed value that config beans and result codes carry. */
public class BaseParams {
    public int type;
    public Object value;

    public BaseParams() {
    }

    public BaseParams(int type) {
        this.type = type;
    }

    public BaseParams(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
