/*
 * Process-wide registry of debug models that, on refresh, shows a picker dialog over the current
 * top activity and opens the chosen model's items in an ExpandItemDialog. Models are appended
 * through addModel or dropped through clearModels, both returning the instance for chaining.
 * refresh reads the list when the picker is shown and again when an entry is tapped. The single
 * instance comes from getInstance, which creates it lazily.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

public class DebugChain {
    /**
     * The order here is the order of titles in the picker and also the index used to resolve a
     * tap.
     */
    private List<DebugModel> models = new ArrayList<>();

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile DebugChain instance;

    /**
     * The context is accepted but not kept.
     */
    private DebugChain(Context context) {

    }
    /**
     * Only the first call creates the instance; the context passed on later calls is ignored.
     */
    public static DebugChain getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DebugChain.class) {
                    if (instance == null) {
                        instance = new DebugChain(context);
                        return instance;
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729140288L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        Activity activity = ActivityUtils.getTopActivity();
        // Nothing is shown when no activity is in front or when no model has been added.
        if (activity != null && !models.isEmpty()) {
            String[] titles = new String[models.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = models.get(i).getTitle();
            }
            new AlertDialog.Builder(activity).setItems(titles, (dialog, which) -> {
                // which is a position in the titles array, and it is looked up in models only when
                // the tap happens, so the list has to keep the same order while the dialog is
                // open.
                DebugModel model = models.get(which);
                ExpandItemDialog itemDialog = new ExpandItemDialog(activity, model.getTitle(), model.getItems());
                // Running an item is delegated to ExpandItem's own run method.
                itemDialog.setListener(ExpandItem::run);
                itemDialog.show();
            }).show();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729140288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugChain addModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        // Duplicates are allowed; a model added twice appears twice in the picker.
        models.add(model);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729140288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel getModel(long id) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729140288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
       return null;
    }

    public void removeModel(DebugModel model) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729140288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugChain clearModels() {
        long startTime = System.currentTimeMillis();
        models.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729140288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public List<DebugModel> getModels() {
        long startTime = System.currentTimeMillis();
        List<DebugModel> models = this.models;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729140288L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return models;
    }
}
