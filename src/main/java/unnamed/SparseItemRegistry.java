/*
 * Keeps ProgressNotification items in a SparseArray keyed by each item's id. The setter methods
 * look up an item and forward values to it, ignoring ids with no entry. releaseItem and releaseAll
 * remove entries before calling cancel2 on them.
 */
package unnamed;

import android.util.SparseArray;

 public class SparseItemRegistry<T extends ProgressNotification> {

    private final SparseArray<T> items;

    public SparseItemRegistry() {
        items = new SparseArray<>();
    }

    public void setEncryptionPattern(final int id, final int encryptedBlocks, final int clearBlocks) {
        final T item = get(id);
        if (item == null) {
            return;
        }
        // Sets the pending value 3, then passes the two counts to updateProgress.
        item.setPendingProgress(3);
        item.updateProgress(encryptedBlocks, clearBlocks);
    }

    public void setCryptoMode(final int id, final int mode) {
        final T item = get(id);
        if (item == null) {
            return;
        }
        item.setPendingProgress(mode);
        item.publish(false);
    }

    public void releaseItem(final int id){
        final T item = remove(id);
        if (item == null) {
            return;
        }
        item.cancel2();
    }
    public boolean contains(int id){
        return null!=get(id);
    }
    /**
     * A later item with the same id replaces the earlier one without calling cancel2 on it.
     */
    public void put(T item) {
        items.remove(item.getId());
        items.put(item.getId(), item);
    }

    public T remove(int id) {
        T obj = get(id);
        if (null != obj) {
            items.remove(id);
        }
        return obj;
    }
    public void releaseAll(){
        // The map is emptied before any cancel2 runs, so the loop works on a snapshot and the
        // registry is already empty while items are cancelled.
        final SparseArray<T> temp = items.clone();
        items.clear();
        for(int i=0;i<temp.size();i++){
            temp.get(temp.keyAt(i)).cancel2();
        }
    }

    public T get(int id) {
        // Returns null for an unknown id; the cast is unchecked.
        return (T) items.get(id);
    }
}
