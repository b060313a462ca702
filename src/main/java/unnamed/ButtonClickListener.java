/*
 * Single-method callback taking one int argument, so a lambda can implement it.
 */
package unnamed;

public interface ButtonClickListener {
    void onButtonClick(int i);
}
