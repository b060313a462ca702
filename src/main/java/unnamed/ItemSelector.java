package unnamed;

import java.util.List;

public interface ItemSelector {
    /**
     * Sets which items are selected.
     *
     * @param selectedIndices The indices of selected items.
     */
    void setSelectedIndices(List<Integer> selectedIndices);

    /**
     * Checks if an item is selected.
     *
     * @param index The index to check.
     * @return Whether the item is selected.
     */
    boolean isIndexSelected(int index);

    /**
     * Returns the number of items in the list.
     *
     * @return The number of items in the list.
     */
    int getCount();

    /**
     * Adds an item.
     *
     * @param item The item to add.
     * @return Whether the item was added.
     */
    boolean addItem(DownloadTaskListener2 item);

    /** Removes all items. */
    void clearItems();

    /** Removes an item. */
    boolean removeItem(DownloadTaskListener2 item);
}
