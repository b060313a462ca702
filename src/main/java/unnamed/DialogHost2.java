/*
 * Contract for an object that can show and hide a dialog.
 */
package unnamed;

public interface DialogHost2 {

    void showDialog();

    void hideDialog();

}
