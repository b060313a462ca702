/*
 * Models a storage inventory as plain mutable holders: an Inventory keeps two lists of racks, each
 * Rack a list of shelves, and each Shelf a list of Dimensions entries plus string labels. No
 * constructors are declared, so every list and string field starts as null and every number at
 * zero until its setter runs. Getters return, and setters store, the list references themselves,
 * so callers share and can change the same lists. Each toString joins decoded text fragments with
 * getter values, and ArrayList's own toString makes the output nest down through racks, shelves
 * and items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The inventory is a container of racks.
 * </p>
 */
public class Inventory {

    public static final int MIN_BATCH = 2;

    public static final int MAX_BATCH = 5;

    /**
     * Stays null until setPrimaryRacks is called; toString then prints the text null for it
     * instead of failing.
     */
    private ArrayList<Rack> primaryRacks;
    private ArrayList<Rack> secondaryRacks;

    @Override
    public String toString() {
        // String concatenation turns a null list into the text null; a non-null list prints each
        // Rack through Rack.toString, so one call walks the whole tree.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPrimaryRacks()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSecondaryRacks()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * <p>
     * The rack is a container of shelves.
     *</p>
     */
    public static final class Rack {
        
        /**
         * Shares the list passed to setShelves, so outside changes to that list show up here.
         */
        private ArrayList<Shelf> shelves;

        private String code;
        
        /**
         * Defaults to 0, and the setter accepts any int, negative ones included.
         */
        private int priority;

        private String name;
       
        
        @Override
        public String toString() {
            // Output order is shelves first, then code, priority and name.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getShelves()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public ArrayList<Shelf> getShelves() {
            return shelves;
        }

        public void setShelves(ArrayList<Shelf> shelves) {
            this.shelves = shelves;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * <p>
     * The shelf is a container of items.
     */
    public static final class Shelf {
        
        /**
         * Dimensions is not final, so subclasses of it can be stored here as well.
         */
        private ArrayList<Dimensions> items;

        /**
         * Typed as List rather than ArrayList, so any List implementation can be set.
         */
        private List<String> labels;

        private int position;

        private int level;

        /**
         * Nothing in this class ties slots to the size of items; the two are set separately.
         */
        private int slots;

        
        @Override
        public String toString() {
            // Prints the numeric fields first, then items and labels, each of which shows as null
            // if unset.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosition()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlots()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getItems()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabels()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public ArrayList<Dimensions> getItems() {
            return items;
        }

        public void setItems(ArrayList<Dimensions> items) {
            this.items = items;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getSlots() {
            return slots;
        }

        public void setSlots(int slots) {
            this.slots = slots;
        }
    }

    /**
     * <p>
     * Size and weight of an item.
     *</p>
     */
    public static class Dimensions {
        
        private int depth;
        
        private int width;

        /**
         * The only floating-point field, so toString shows it in double form, for example 2.0 for
         * a weight set as 2.
         */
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

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * Returns the stored list itself, so adding to it changes this inventory directly.
     */
    public ArrayList<Rack> getPrimaryRacks() {
        return primaryRacks;
    }

    /**
     * Keeps the caller's reference without copying, and null is accepted.
     */
    public void setPrimaryRacks(ArrayList<Rack> primaryRacks) {
        this.primaryRacks = primaryRacks;
    }

    public ArrayList<Rack> getSecondaryRacks() {
        return secondaryRacks;
    }

    public void setSecondaryRacks(ArrayList<Rack> secondaryRacks) {
        this.secondaryRacks = secondaryRacks;
    }
}
