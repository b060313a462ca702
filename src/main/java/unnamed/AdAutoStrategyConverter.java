/*
 * Converts an ad auto-strategy protobuf response into an Inventory tree: each strategy becomes a
 * Rack, each of its tables a Shelf, and each table detail a Dimensions entry. fromResponse fills
 * the primary racks from the first strategy list and the secondary racks from the V2 list, the
 * latter through toStrategy. Both paths call toTableList, which in turn calls toDetailList.
 * toDebugString summarises a built Inventory as a prefix, a rack count and rack codes. Every
 * method times itself and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

public class AdAutoStrategyConverter {

    /**
     * Maps each detail, in order, to one Dimensions: high eCPM gap to depth, low gap to width,
     * ordinate to height and probability to weight, with both gaps narrowed to int by the cast. It
     * returns null, not an empty list, for null or empty input, so code reading a shelf's items
     * must handle null.
     */
    private static ArrayList<Inventory.Dimensions> toDetailList(List<AdAutoStrategyProto.AdAutoStrategyDetail> detailList) {
        long startMillis = System.currentTimeMillis();
        ArrayList<Inventory.Dimensions> result = null;
        if (detailList != null && detailList.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail detail : detailList) {
                Inventory.Dimensions dimensions = new Inventory.Dimensions();
                dimensions.setDepth((int) detail.getEcpmGapHigh());
                dimensions.setWidth((int) detail.getEcpmGapLow());
                dimensions.setHeight(detail.getOrdinate());
                dimensions.setWeight(detail.getProbability());
                result.add(dimensions);
            }
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729138947L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Expects a non-null response. Each rack list is assigned to the inventory before it is
     * filled, so the inventory holds the very list being appended to. A rack list stays unset only
     * when its source list is null, and rack order follows response order.
     */
    public static Inventory fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startMillis = System.currentTimeMillis();
        Inventory inventory = new Inventory();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategiesList = response.getAutoStrategiesList();
        if (autoStrategiesList != null) {
            ArrayList<Inventory.Rack> primaryRackList = new ArrayList<>();
            inventory.setPrimaryRacks(primaryRackList);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoStrategiesList) {
                // Same mapping as toStrategy, written inline: strategy id to code, ad position
                // type to priority, and tables to shelves.
                Inventory.Rack rack = new Inventory.Rack();
                rack.setCode(strategy.getAutoStrategyId());
                rack.setPriority(strategy.getAdPositionType());
                rack.setShelves(toTableList(strategy.getAdAutoStrategyTablesList()));
                primaryRackList.add(rack);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2StrategiesList = response.getAutoV2StrategiesList();
        if (autoV2StrategiesList != null) {
            ArrayList<Inventory.Rack> secondaryRackList = new ArrayList<>();
            inventory.setSecondaryRacks(secondaryRackList);
            for (AdAutoStrategyProto.AdAutoStrategy strategy : autoV2StrategiesList) {
                secondaryRackList.add(toStrategy(strategy));
            }
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729138947L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inventory;
    }

    /**
     * Expects a non-null inventory; either rack list may be null and then counts as zero.
     */
    public static String toDebugString(Inventory inventory) {
        long startMillis = System.currentTimeMillis();
        ArrayList<Inventory.Rack> primaryRacks = inventory.getPrimaryRacks();
        ArrayList<Inventory.Rack> secondaryRacks = inventory.getSecondaryRacks();
        int count = 0;
        StringBuilder sb = new StringBuilder();
        List<Inventory.Rack> finalList = new ArrayList<>();
        String prefix = "";
        if (primaryRacks != null) {
            count = 0 + primaryRacks.size();
        }
        // secondary racks are listed only when there are no primary racks
        if (count > 0) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            finalList.addAll(primaryRacks);
        }
        // count sums both lists whether or not their codes are appended below, e.g. 2 primary and
        // 3 secondary racks give 5.
        if (secondaryRacks != null) {
            count += secondaryRacks.size();
        }
        if (TextUtils.isEmpty(prefix)) {
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (secondaryRacks != null) {
                finalList.addAll(secondaryRacks);
            }
        }
        sb.append(prefix);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(count);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Rack codes are written only when count is positive; with no racks the text ends right
        // after the count.
        if (count > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Inventory.Rack rack : finalList) {
                sb.append(rack.getCode());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String debugString = sb.toString();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729138947L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugString;
    }

    /**
     * Builds one Rack from a strategy; its shelves are null when the strategy has no tables, as
     * toTableList returns.
     */
    public static Inventory.Rack toStrategy(AdAutoStrategyProto.AdAutoStrategy autoStrategy) {
        long startMillis = System.currentTimeMillis();
        Inventory.Rack rack = new Inventory.Rack();
        rack.setCode(autoStrategy.getAutoStrategyId());
        rack.setPriority(autoStrategy.getAdPositionType());
        rack.setShelves(toTableList(autoStrategy.getAdAutoStrategyTablesList()));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729138947L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rack;
    }

    /**
     * Maps each table to a Shelf: abscissa to position, high and low bid price (narrowed to int)
     * to level and slots, details to items, and ad platforms to labels. It returns null for null
     * or empty input.
     */
    private static ArrayList<Inventory.Shelf> toTableList(List<AdAutoStrategyProto.AdAutoStrategyTable> tableList) {
        long startMillis = System.currentTimeMillis();
        ArrayList<Inventory.Shelf> result = null;
        if (tableList != null && tableList.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable table : tableList) {
                Inventory.Shelf shelf = new Inventory.Shelf();
                shelf.setPosition(table.getAbscissa());
                shelf.setLevel((int) table.getBidPriceHigh());
                shelf.setSlots((int) table.getBidPriceLow());
                shelf.setItems(toDetailList(table.getAutoStrategyDetailsList()));
                shelf.setLabels(table.getAdPlatformsList());
                result.add(shelf);
            }
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729138947L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
