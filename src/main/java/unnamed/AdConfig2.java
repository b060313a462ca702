/*
 * Holds one ad slot configuration: an enabled flag, a priority, slot and placement identifiers, a
 * title, a load type, a price, a callback, an extras map of doubles and an integer status code.
 * Instances are made through the nested Builder, whose chained setters collect values; build()
 * creates an empty AdConfig2 and copies each value in through the static setters of the outer
 * class. Callers read the values through instance getters, and hasExtras and hasNoExtras combine
 * the status check with the state of the extras map. Each method reads the clock at its start and
 * end and prints only when the elapsed time exceeds a fixed threshold.
 */
package unnamed;

import java.util.Map;

public class AdConfig2 {

    /**
     * Status codes 0 to 3, which getNameForCode turns into labels. The status field is a plain int
     * with no range check, so setStatus and Builder.setStatus accept any value, and codes outside
     * this set get an empty label.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_READY = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAILED = 3;
    /**
     * These private fields are written only by the static set methods of this class, which build()
     * calls once per field. There are no instance setters, so a built object changes only when one
     * of those static methods is called on it.
     */
    private boolean enabled;
    private int priority;
    private String slotId;
    private String placementId;
    private String title;
    private int loadType;
    /**
     * Boxed Double, so the price can be null; it stays null when the builder never sets it.
     */
    private Double price;
    private PositionCallback callback;
    /**
     * Holds the map reference exactly as passed in, so later changes made through the caller's map
     * show through getExtras.
     */
    private Map<String, Double> extras;
    /**
     * Defaults to 0, which is STATUS_IDLE, when the builder never sets a status.
     */
    private int status;

    /**
     * Because the Builder constructor is private, this factory is the way code outside this class
     * gets a Builder; each call returns a new one with all fields at their defaults.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder value = new Builder();
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Returns the label for a status code, or an empty string for unknown codes.
    public static String getNameForCode(int code) {
        long startTime = System.currentTimeMillis();
        // The code is compared against the four constants in order, and each matching branch
        // returns its own decoded label. For example, getNameForCode(2) takes the STATUS_LOADING
        // branch.
        if (code == STATUS_IDLE) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138938L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (code == STATUS_READY) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138938L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (code == STATUS_LOADING) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138938L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (code == STATUS_FAILED) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138938L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else {
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138938L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Each static setter assigns one field on the given instance and returns the argument
     * unchanged, so a caller can use the stored value inline. A null instance makes the assignment
     * throw NullPointerException.
     */
    public static boolean setEnabled(AdConfig2 instance, boolean enabled) {
        long startTime = System.currentTimeMillis();
        instance.enabled = enabled;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public static int setLoadType(AdConfig2 instance, int loadType) {
        long startTime = System.currentTimeMillis();
        instance.loadType = loadType;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadType;
    }

    /**
     * Accepts null, and null stays stored as is.
     */
    public static Double setPrice(AdConfig2 instance, Double price) {
        long startTime = System.currentTimeMillis();
        instance.price = price;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return price;
    }

    public static String setPlacementId(AdConfig2 instance, String placementId) {
        long startTime = System.currentTimeMillis();
        instance.placementId = placementId;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * A pure check with no instance state: the result is true only for 1, the value of
     * STATUS_READY. For example, isOne(1) is true and isOne(3) is false.
     */
    public static boolean isOne(int value) {
        long startTime = System.currentTimeMillis();
        boolean result = value == 1;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int setPriority(AdConfig2 instance, int priority) {
        long startTime = System.currentTimeMillis();
        instance.priority = priority;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Takes a raw Map and stores the same reference in the typed extras field, without copying or
     * checking its entries.
     */
    public static Map setExtras(AdConfig2 instance, Map extras) {
        long startTime = System.currentTimeMillis();
        instance.extras = extras;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    /**
     * Stores the callback reference; null is accepted.
     */
    public static PositionCallback setCallback(AdConfig2 instance, PositionCallback positionCallback) {
        long startTime = System.currentTimeMillis();
        instance.callback = positionCallback;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCallback;
    }

    /**
     * Any int is stored, including codes outside STATUS_IDLE to STATUS_FAILED.
     */
    public static int setStatus(AdConfig2 instance, int status) {
        long startTime = System.currentTimeMillis();
        instance.status = status;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    public static String setTitle(AdConfig2 instance, String title) {
        long startTime = System.currentTimeMillis();
        instance.title = title;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public static String setSlotId(AdConfig2 instance, String slotId) {
        long startTime = System.currentTimeMillis();
        instance.slotId = slotId;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Each getter returns the field as stored. Reference values are the same objects that were
     * passed in, and unset ones are null.
     */
    public PositionCallback getCallback() {
        long startTime = System.currentTimeMillis();
        PositionCallback value = callback;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getLoadType() {
        long startTime = System.currentTimeMillis();
        int value = loadType;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String value = slotId;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public Double getPrice() {
        long startTime = System.currentTimeMillis();
        Double value = price;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it alter this
     * configuration.
     */
    public Map<String, Double> getExtras() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> value = extras;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = title;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * True only while status equals 1, the value of STATUS_READY. Both extras checks below depend
     * on this.
     */
    public boolean isStatusOne() {
        long startTime = System.currentTimeMillis();
        boolean result = status == 1;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = placementId;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = priority;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = enabled;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public int getStatus() {
        long startTime = System.currentTimeMillis();
        int value = status;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * True only when the status is 1 and the extras map is non-null and holds at least one entry.
     * The && short-circuits, so size() is never called on a null map. For example, status 1 with a
     * map of one entry gives true; status 2 with the same map gives false.
     */
    public boolean hasExtras() {
        long startTime = System.currentTimeMillis();
        boolean result = isStatusOne() && getExtras() != null && getExtras().size() != 0;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is not the negation of hasExtras: when the status is not 1, both methods return false.
     * For example, status 3 with null extras gives false here and false in hasExtras. With status
     * 1, a null map or an empty map gives true.
     */
    public boolean hasNoExtras() {
        long startTime = System.currentTimeMillis();
        boolean result = isStatusOne() && (getExtras() == null || getExtras().size() == 0);
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A mutable collector for the AdConfig2 fields. Each setter stores its argument and returns
     * this, so calls can be chained. Fields that are never set keep Java defaults: 0 for the ints,
     * false for enabled and null for the references.
     */
    public static final class Builder {
        /**
         * Set explicitly to false, which equals the default, so a configuration is disabled unless
         * setEnabled(true) is called.
         */
        private boolean enabled = false;

        private int priority;
        private String placementId;
        private String slotId;
        private int loadType;
        private int status;
        private Map<String, Double> extras;
        private PositionCallback callback;
        private String title;
        private Double price;

        private Builder() {
        }

        public Builder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPriority(int priority) {
            long startTime = System.currentTimeMillis();
            this.priority = priority;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long startTime = System.currentTimeMillis();
            this.placementId = placementId;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSlotId(String slotId) {
            long startTime = System.currentTimeMillis();
            this.slotId = slotId;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoadType(int loadType) {
            long startTime = System.currentTimeMillis();
            this.loadType = loadType;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setStatus(int status) {
            long startTime = System.currentTimeMillis();
            this.status = status;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, and build() passes that same reference into every
         * AdConfig2 it creates.
         */
        public Builder setExtras(Map<String, Double> extras) {
            long startTime = System.currentTimeMillis();
            this.extras = extras;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCallback(PositionCallback callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPrice(Double price) {
            long startTime = System.currentTimeMillis();
            this.price = price;
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a new AdConfig2 from the values held at that moment, so one builder
         * can produce several configurations. Those configurations share the same extras map and
         * callback objects. Each static setter writes a different field, so the order of the
         * copies does not change the result.
         */
        public AdConfig2 build() {
            long startTime = System.currentTimeMillis();
            AdConfig2 value = new AdConfig2();
            AdConfig2.setCallback(value, this.callback);
            AdConfig2.setPrice(value, this.price);
            AdConfig2.setExtras(value, this.extras);
            AdConfig2.setLoadType(value, this.loadType);
            AdConfig2.setPlacementId(value, this.placementId);
            AdConfig2.setTitle(value, this.title);
            AdConfig2.setSlotId(value, this.slotId);
            AdConfig2.setStatus(value, this.status);
            AdConfig2.setEnabled(value, this.enabled);

            // Priority is copied last, and no other copied value depends on it.
            AdConfig2.setPriority(value, this.priority);
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
}
