/*
 * Plain mutable holder that pairs a list of AdItem2 entries with the AdConfig3 they belong to; the
 * setters store the given references as they are, with no copying or null checks.
 */
package unnamed;

import java.util.ArrayList;

public class AdConfigHolder {

    private ArrayList<AdItem2> items;

    private AdConfig3 source;

    public ArrayList<AdItem2> getItems() {
        return items;
    }

    public void setItems(ArrayList<AdItem2> items) {
        this.items = items;
    }

    public AdConfig3 getSource() {
        return source;
    }

    public void setSource(AdConfig3 source) {
        this.source = source;
    }
}
