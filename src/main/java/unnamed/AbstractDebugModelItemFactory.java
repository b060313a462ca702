/*
 * Builds a debug model item by delegating construction to the subclass's buildItem, attaches the
 * setting to the result, and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class AbstractDebugModelItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T item){
        long time = System.currentTimeMillis();
        DebugModelItem<T> res = buildItem(item);
        res.setIDebugModelItemSetting(item);
        long last = System.currentTimeMillis()-time;
        if(last > 1717729140293L) {
            System.out.println(last + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
    /**
     * Implementations must not return null, since createItem calls a setter on the result.
     */
    public abstract DebugModelItem<T> buildItem(T item);
}
