package unnamed;

import java.util.Map;

public class AdConfig2 {

    public static final int STATUS_IDLE = 0;
    public static final int STATUS_READY = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAILED = 3;
    private boolean enabled;
    private int priority;
    private String slotId;
    private String placementId;
    private String title;
    private int loadType;
    private Double price;
    private PositionCallback callback;
    private Map<String, Double> extras;
    private int status;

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
        if (code == STATUS_IDLE) {
            String value = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138938L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } else if (code == STATUS_READY) {
            String value2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTimeMillis2 = System.currentTimeMillis() - startTime;
            if (costTimeMillis2 > 1717729138938L) {
                System.out.println(costTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value2;
        } else if (code == STATUS_LOADING) {
            String value3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTimeMillis3 = System.currentTimeMillis() - startTime;
            if (costTimeMillis3 > 1717729138938L) {
                System.out.println(costTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value3;
        } else if (code == STATUS_FAILED) {
            String value4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long costTimeMillis4 = System.currentTimeMillis() - startTime;
            if (costTimeMillis4 > 1717729138938L) {
                System.out.println(costTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value4;
        } else {
            long costTimeMillis5 = System.currentTimeMillis() - startTime;
            if (costTimeMillis5 > 1717729138938L) {
                System.out.println(costTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    public static boolean setEnabled(AdConfig2 instance, boolean z) {
        long startTime = System.currentTimeMillis();
        instance.enabled = z;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static int setLoadType(AdConfig2 instance, int i) {
        long startTime = System.currentTimeMillis();
        instance.loadType = i;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static Double setPrice(AdConfig2 instance, Double d) {
        long startTime = System.currentTimeMillis();
        instance.price = d;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public static String setPlacementId(AdConfig2 instance, String str) {
        long startTime = System.currentTimeMillis();
        instance.placementId = str;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean isOne(int i) {
        long startTime = System.currentTimeMillis();
        boolean z = i == 1;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static int setPriority(AdConfig2 instance, int i) {
        long startTime = System.currentTimeMillis();
        instance.priority = i;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static Map setExtras(AdConfig2 instance, Map map) {
        long startTime = System.currentTimeMillis();
        instance.extras = map;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    public static PositionCallback setCallback(AdConfig2 instance, PositionCallback positionCallback) {
        long startTime = System.currentTimeMillis();
        instance.callback = positionCallback;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionCallback;
    }

    public static int setStatus(AdConfig2 instance, int i) {
        long startTime = System.currentTimeMillis();
        instance.status = i;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static String setTitle(AdConfig2 instance, String str) {
        long startTime = System.currentTimeMillis();
        instance.title = str;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String setSlotId(AdConfig2 instance, String str) {
        long startTime = System.currentTimeMillis();
        instance.slotId = str;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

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

    public boolean isStatusOne() {
        long startTime = System.currentTimeMillis();
        boolean z = status == 1;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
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

    public boolean hasExtras() {
        long startTime = System.currentTimeMillis();
        boolean z = isStatusOne() && getExtras() != null && getExtras().size() != 0;
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean hasNoExtras() {
        long startTime = System.currentTimeMillis();
        boolean z = isStatusOne() && (getExtras() == null || getExtras().size() == 0);
        long costTimeMillis = System.currentTimeMillis() - startTime;
        if (costTimeMillis > 1717729138938L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static final class Builder {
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

            AdConfig2.setPriority(value, this.priority);
            long costTimeMillis = System.currentTimeMillis() - startTime;
            if (costTimeMillis > 1717729138937L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
}
