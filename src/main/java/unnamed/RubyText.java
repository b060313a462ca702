/*
 * Immutable marker that pairs a ruby annotation string with the position it attaches to.
 */
package unnamed;

public final class RubyText implements Marker {
  public final String text;
  public final int position;

  public RubyText(String rubyText, int position) {
    this.text = rubyText;
    this.position = position;
  }
}
