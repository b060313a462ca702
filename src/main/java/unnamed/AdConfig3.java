/*
 * Mutable holder for a name and an ArrayList of AdItem2. getItems returns the stored list itself,
 * so edits to it change this object.
 */
package unnamed;

import java.util.ArrayList;

public class AdConfig3 {
    private String name;
    private ArrayList<AdItem2> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<AdItem2> getItems() {
        return items;
    }

    public void setItems(ArrayList<AdItem2> items) {
        this.items = items;
    }
}
