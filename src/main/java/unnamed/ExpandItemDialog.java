/*
 * Shows a list of ExpandItems in a dialog, each row reading the item's title or "title: value"
 * when the value is not null. Tapping a row closes the dialog and then, only if a listener has
 * been set, passes it the item at the tapped position.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

public class ExpandItemDialog extends Dialog {
    private ExpandItemListener listener;

    public ExpandItemDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
        setTitle(title);
        List<String> rows = new ArrayList<>();
        for (ExpandItem item : items) {
            rows.add(item.getValue() == null ? item.getTitle() : item.getTitle() + ": " + item.getValue());
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        // The listener field is read at tap time, so setListener may be called after construction.
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses before the callback, so the dialog is already closing when the listener
            // runs.
            dismiss();
            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
        });
        setContentView(list);
    }

    public void setListener(ExpandItemListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729140289L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface ExpandItemListener {
        void onItemSelected(ExpandItem item);
    }
}
