/*
 * TaggedValue2 holding a String, whose constructors forward an optional int tag and content.
 */
package unnamed;

public class StringHolder2 extends TaggedValue2<String> {

  public static final int ZERO = 0;

  public StringHolder2() {
  }

  public StringHolder2(int tag) {
    super(tag);
  }

  public StringHolder2(int tag, String content) {
    super(tag, content);
  }
}
