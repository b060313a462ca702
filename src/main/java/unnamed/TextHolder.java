/*
 * Mutable holder for one public string, built through the static factory.
 */
package unnamed;

public class TextHolder {
    public String text;

    public static TextHolder of(String text) {
        TextHolder holder = new TextHolder();
        holder.text = text;
        return holder;
    }
}
