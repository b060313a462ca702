/*
 * Declares operations on lists of AdSlotState. Callers can load them through a Callback2 and
 * filter, merge and sort them with a comparator they supply. They can also store a key/value pair
 * and apply a PositionConfigBean.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdRequestSender {
    List<AdSlotState> sortItems(List<AdSlotState> slotStates, Comparator<AdSlotState> comparator);

    List<AdSlotState> getItems();

    void saveValue(String key, String value);

    List<AdSlotState> filterItems(List<AdSlotState> slotStates);

    void applyPositionConfig(PositionConfigBean positionConfigBean);

    void loadItems(Callback2<List<AdSlotState>> callback2);

    List<AdSlotState> mergeItems(List<AdSlotState> slotStates);

}
