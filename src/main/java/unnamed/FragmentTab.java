/*
 * Pairs a titled fragment with a page index for use as a PagerItem. The title and fragment are
 * fixed at construction, while the index can be set then or later through setPageIndex.
 */
package unnamed;

import com.syvetor.basis.base.fragment.BaseFragment;

public class FragmentTab<T extends BaseFragment> implements PagerItem {
    private final String title;
    private final T fragment;
    /**
     * Defaults to 0 when the two-argument constructor is used.
     */
    private int pageIndex;

    public FragmentTab(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public T fragment() {
        return fragment;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public String title() {
        return title;
    }

    /**
     * Sets all three fields at once, so no separate setPageIndex call is needed.
     */
    public FragmentTab(String title, T fragment, int pageIndex) {
        this.title = title;
        this.fragment = fragment;
        this.pageIndex = pageIndex;
    }
}
