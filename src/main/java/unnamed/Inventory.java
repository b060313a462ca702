package unnamed;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * <p>
 * The inventory is a container of racks.
 * </p>
 */
@Data
public class Inventory {

    public static final int MIN_BATCH = 2;

    public static final int MAX_BATCH = 5;

    private ArrayList<Rack> primaryRacks;
    private ArrayList<Rack> secondaryRacks;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrimaryRacks()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSecondaryRacks()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * <p>
     * The rack is a container of shelves.
     *</p>
     */
    @Data
    public static final class Rack {
        
        private ArrayList<Shelf> shelves;

        private String code;
        
        private int priority;

        private String name;
       
        
        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getShelves()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * <p>
     * The shelf is a container of items.
     */
    @Data
    public static final class Shelf {
        
        private ArrayList<Dimensions> items;

        private List<String> labels;

        private int position;

        private int level;

        private int slots;

        
        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlots()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getItems()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabels()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * <p>
     * Size and weight of an item.
     *</p>
     */
    @Data
    public static class Dimensions {
        
        private int depth;
        
        private int width;

        private double weight;

        private int height;


        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getDepth()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWidth()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getHeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
