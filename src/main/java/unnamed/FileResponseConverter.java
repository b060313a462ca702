/*
 * Converts a protobuf strategy-file response into an Inventory and renders an Inventory as a
 * summary string. parseResponse turns each flash-list config into a primary Rack whose shelves
 * come from convertGroups, which fills each Shelf's items through convertItems; each address entry
 * becomes a secondary Rack through convertAddress, with no shelves and its URL as the name.
 * serialize reads back only rack counts and codes. Each method times itself and prints the elapsed
 * milliseconds with a decoded suffix when they pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileResponseConverter {

    /**
     * Returns null rather than an empty list when items is null or empty, so a Shelf's items may
     * be null. Both ecpm gap values are cast to int, so anything beyond int precision does not
     * survive.
     */
    private static ArrayList<Inventory.Dimensions> convertItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> items) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Inventory.Dimensions> result = null;
        if (items != null && items.size() > 0) {
            result = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem item : items) {
                Inventory.Dimensions dimensions = new Inventory.Dimensions();
                // Mapping is high gap to depth, low gap to width, ordinate to height and
                // probability to weight.
                dimensions.setDepth((int) item.getEcpmGapHigh());
                dimensions.setWidth((int) item.getEcpmGapLow());
                dimensions.setHeight(item.getOrdinate());
                dimensions.setWeight(item.getProbability());
                result.add(dimensions);
            }
        }
        // Prints only when the elapsed time exceeds the constant; every method here ends with the
        // same check.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729138947L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return result;
    }

    public static Inventory parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse adAutoStrategyFileResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        Inventory inventory = new Inventory();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> adAutoStrategyConfigs = adAutoStrategyFileResponse.getFlashList();
        // When the list is null, setPrimaryRacks is never called on the new Inventory.
        if (adAutoStrategyConfigs != null) {
            ArrayList<Inventory.Rack> primaryRacks = new ArrayList<>();
            // The list is attached before it is filled, so the Inventory holds every rack the loop
            // adds.
            inventory.setPrimaryRacks(primaryRacks);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : adAutoStrategyConfigs) {
                Inventory.Rack rack = new Inventory.Rack();
                rack.setCode(config.getAutoStrategyId());
                rack.setPriority(config.getAdPositionType());
                // Shelves come from this config's tables and are null when it has none.
                rack.setShelves(convertGroups(config.getAdAutoStrategyTablesList()));
                primaryRacks.add(rack);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addressesChunks = adAutoStrategyFileResponse.getAddrList();
        // Address entries become secondary racks in response order; a null list leaves the
        // secondary racks unset.
        if (addressesChunks != null) {
            ArrayList<Inventory.Rack> secondaryRacks = new ArrayList<>();
            inventory.setSecondaryRacks(secondaryRacks);
            for (AdAutoStrategyFileProto.AutoStrategyAddress addressesChunk : addressesChunks) {
                secondaryRacks.add(convertAddress(addressesChunk));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729138947L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return inventory;
    }

    /**
     * Writes counts and codes only: the total rack count first, then the primary count and, when
     * non-zero, each primary code followed by a decoded separator inside decoded delimiters, then
     * the same for secondary racks. For two primaries and one secondary the numbers written are 3,
     * then 2 with two codes, then 1 with one code.
     */
    public static String serialize(Inventory inventory) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Inventory.Rack> primaryRacks = inventory.getPrimaryRacks();
        ArrayList<Inventory.Rack> secondaryRacks = inventory.getSecondaryRacks();
        StringBuilder builder = new StringBuilder();
        int size = 0;
        // A null rack list counts as zero, so its code block is skipped instead of being iterated.
        int size2 = primaryRacks != null ? primaryRacks.size() : 0;
        if (secondaryRacks != null) {
            size = secondaryRacks.size();
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size2 + size);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size2);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (size2 > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<Inventory.Rack> it = primaryRacks.iterator();
            while (it.hasNext()) {
                builder.append(it.next().getCode());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(size);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (size > 0) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Iterator<Inventory.Rack> it2 = secondaryRacks.iterator();
            while (it2.hasNext()) {
                builder.append(it2.next().getCode());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729138947L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(elapsed);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb2.toString());
        }
        return result;
    }

    /**
     * Shares only the id and position type with primary racks; shelves are set to null and the
     * address URL is stored as the rack name.
     */
    private static Inventory.Rack convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress addressesChunk) {
        long currentTimeMillis = System.currentTimeMillis();
        Inventory.Rack rack = new Inventory.Rack();
        rack.setCode(addressesChunk.getAutoStrategyId());
        rack.setPriority(addressesChunk.getAdPositionType());
        rack.setShelves(null);
        rack.setName(addressesChunk.getUrl());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729138947L) {
            StringBuilder sb = new StringBuilder();
            sb.append(elapsed);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return rack;
    }

    private static ArrayList<Inventory.Shelf> convertGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> tablesList) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Inventory.Shelf> shelves = null;
        if (tablesList != null && tablesList.size() > 0) {
            shelves = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : tablesList) {
                Inventory.Shelf shelf = new Inventory.Shelf();
                shelf.setPosition(group.getAbscissa());
                // Bid price bounds are cast to int into level and slots; the abscissa becomes the
                // position and the platform list becomes the labels.
                shelf.setLevel((int) group.getBidPriceHigh());
                shelf.setSlots((int) group.getBidPriceLow());
                shelf.setItems(convertItems(group.getAutoStrategyDetailsList()));
                shelf.setLabels(group.getAdPlatformsList_2());
                shelves.add(shelf);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729138947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shelves;
    }
}
