/*
 * Event carrying an int type and an optional string value; every constructor passes straight to
 * TaggedValue2.
 */
package unnamed;

public class JsMessageEvent extends TaggedValue2{
    public JsMessageEvent() {
    }

    public JsMessageEvent(int type, String value) {
        super(type, value);
    }

    public JsMessageEvent(int type) {
        super(type);
    }

    public static final int DEFAULT_VALUE = 0;
}
