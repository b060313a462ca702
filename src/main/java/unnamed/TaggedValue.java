/*
 * Mutable holder of a name, a value and an integer priority, with a toString that quotes name and
 * value.
 */
package unnamed;

public class TaggedValue {
  public int priority ;
  public String name ;
  public String value  ;

  /**
   * Arguments come as value then name, the reverse of the field order, so callers must not swap
   * them.
   */
  public TaggedValue(String value, String name, int priority) {
    this.priority = priority;
    this.name = name;
    this.value = value;
  }

  @Override public String toString() {
    long l___________1 = System.currentTimeMillis();
    try { 
      // priority is left out, so two values that differ only in priority print the same.
      return unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }) + name + "'" + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }) + value + "'}";
    }
    finally {
      long l___________2 = System.currentTimeMillis();
      long l__ETA = l___________2 - l___________1;
      if (l__ETA > 1717729139195L) {
        System.out.println("" + l__ETA + unnamed.StringDecoder.decode(new byte[]  {   }, new byte[]  {   }));
      }
    }
  }
}
