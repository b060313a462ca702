/*
 * Holds a string value and a long timestamp set once in the constructor and never changed. Each
 * getter returns its stored field, wrapped in an elapsed-time check that prints only past a fixed
 * threshold.
 */
package unnamed;

public class Session {
  private String value;
  /**
   * Stored exactly as passed in; no unit or clock is checked.
   */
  private long timestamp;
  public Session(String value, long timestamp) {
    this.value = value;
    this.timestamp = timestamp;
  }

  public String getValue() {
    long startTime = System.currentTimeMillis();
    // Copied to a local first so that the timing check runs between the read and the return.
    String value = this.value;
    long elapsedTime = System.currentTimeMillis() - startTime;
    if (elapsedTime > 1717729139161L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  public long getTimestamp() {
    long startTime = System.currentTimeMillis();
    long timestamp = this.timestamp;
    long elapsedTime = System.currentTimeMillis() - startTime;
    if (elapsedTime > 1717729139161L) {
      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return timestamp;
  }
}
