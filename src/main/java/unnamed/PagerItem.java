/*
 * Supplies the fragment and the tab title for one page of a pager.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** A page of a pager: its fragment and its title. */
public interface PagerItem {
    Fragment fragment();

    String title();
}
