/*
 * Resolves ad segments from a cached strategy configuration. A lookup picks a rack either by
 * validated priority type (when the first argument is 5) or by code, then picks a shelf whose
 * labels match the requested name and whose slot/level span contains a position.
 * getOrCreateSegment never returns null, falling back to a segment with no shelf, while
 * findRangeEntry later searches a segment's shelf items for a time shifted by the segment's
 * offset. A rack found without shelves triggers a warning and a refresh through the lazily
 * obtained AdStrategyLoader. Every method times itself and prints the elapsed milliseconds only
 * past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Inventory.Dimensions;
import unnamed.Inventory.Rack;
import unnamed.Inventory.Shelf;

public class AdCallbackHolder {
    /**
     * Cached loader, filled on the first getStore call and reused afterwards.
     */
    private static AdStrategyLoader segmentDatabase;
    /**
     * Label matched by the fallback shelf search in findSegment, and substituted for one
     * particular requested name.
     */
    private static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int INVALID_INDEX = -1;

    @NonNull
    public static AdResult getOrCreateSegment(int i, @Nullable String str, int i2, double position, String name) {
        long startTime = System.currentTimeMillis();
        AdResult segment = findSegment(i, str, i2, position, name);
        if (segment == null)
            segment = buildSegment(str, name, null, position);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return segment;
    }

    @Nullable
    private static Rack findEntry(int xx, Inventory sourceStrategyConfig, @Nullable String stringToFind, int bitmask) {
        final long startTime = System.currentTimeMillis();
        // Unsupported values become -1, so in the priority branch only a rack with priority -1
        // could match; for example, bitmask 7 becomes -1.
        int segmentType = validateType(bitmask);
        Rack point = null;
        do {
            if (xx == 5) {
                if (sourceStrategyConfig == null || sourceStrategyConfig.getSecondaryRacks() == null || sourceStrategyConfig.getSecondaryRacks().size() <= 0)
                    break;
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                for (Rack rack : sourceStrategyConfig.getSecondaryRacks()) {
                    if (segmentType == rack.getPriority()) {
                        point = rack;
                        break;
                    }
                }
                break;
            }

            // The code branch needs a non-empty string, while the priority branch ignores
            // stringToFind entirely.
            if (TextUtils.isEmpty(stringToFind) || sourceStrategyConfig == null || sourceStrategyConfig.getSecondaryRacks() == null)
                break;

            for (Rack rack : sourceStrategyConfig.getSecondaryRacks()) {
                if (stringToFind.equals(rack.getCode())) {
                    point = rack;
                    break;
                }
            }
            break;
        } while (true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return point;
    }

    /**
     * Returns null when no rack matches, when the rack has no shelves, or when no labelled shelf
     * covers position.
     */
    public static AdResult findSegment(int i, @Nullable String str, int i2, double position, String name) {
        long startTime = System.currentTimeMillis();
        boolean findResult = false;
        Rack entry = findEntry(i, AdPositionCache.getSourceStrategyConfig(), str, i2);
        // Racks without shelves are refreshed here as a side effect of the lookup, before hasItems
        // rejects them.
        if (entry != null)
            saveEntry(entry);
        // One particular requested name is mapped onto defaultKey, so that name searches the
        // default shelves directly.
        String label = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) ? defaultKey : name;
        AdResult res = null;
        if (hasItems(entry)) {
            for (Shelf shelf : entry.getShelves()) {
                if (shelf.getLabels() != null && shelf.getLabels().size() > 0 && shelf.getLabels().contains(label)) {
                    // Set on a label match even when the shelf's range misses position. That
                    // suppresses the defaultKey fallback below, so a labelled shelf out of range
                    // yields null rather than a default shelf.
                    findResult = true;
                    if (isInRange(position, shelf.getSlots(), shelf.getLevel())) {
                        res = buildSegment(entry.getCode(), name, shelf, position);
                        break;
                    }
                }
            }

            if (!findResult) {
                for (Shelf shelf : entry.getShelves()) {
                    // Runs only when no shelf carried the label at all; the first defaultKey shelf
                    // whose range contains position wins.
                    if (shelf.getLabels() != null && shelf.getLabels().size() > 0 && shelf.getLabels().contains(defaultKey) && isInRange(position, shelf.getSlots(), shelf.getLevel())) {
                        res = buildSegment(entry.getCode(), name, shelf, position);
                        break;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    @Nullable
    public static Dimensions findRangeEntry(double timeUs, AdResult segment) {
        long startTime = System.currentTimeMillis();
        Dimensions res = null;
        if (segment != null && segment.source != null && segment.source.getItems() != null && timeUs >= 0) {
            double offset = segment.offsetUs;
            for (Dimensions item : segment.source.getItems()) {
                if (isInRange(timeUs, item.getWidth() + offset, item.getDepth() + offset)) {
                    res = item;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Synchronized so concurrent first calls store a single loader instance.
     */
    private synchronized static AdStrategyLoader getStore() {
        long startTime = System.currentTimeMillis();
        if (segmentDatabase == null)
            segmentDatabase = AdStrategyLoader.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return segmentDatabase;
    }

    /**
     * Uses the same rack lookup as findSegment, including the refresh side effect, but only
     * reports whether the rack has at least one shelf.
     */
    public static boolean hasEntry(int i, String point, int entry) {
        long startTime = System.currentTimeMillis();
        Rack data = findEntry(i, AdPositionCache.getSourceStrategyConfig(), point, entry);
        if (data != null)
            saveEntry(data);
        boolean res = hasItems(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    private static void saveEntry(Rack strateNode) {
        long startTime = System.currentTimeMillis();
        // Acts only on racks with a null or empty shelf list: it logs a warning naming the rack
        // code and asks the loader to refresh by code and name.
        if (strateNode != null && (strateNode.getShelves() == null || strateNode.getShelves().size() == 0)) {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + strateNode.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getStore().refreshString(strateNode.getCode(), strateNode.getName());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Bounds may come in either order. The interval is closed at the lower end and open at the
     * upper, so start 10 with end 5 accepts 5 and rejects 10.
     */
    private static boolean isInRange(double segmentTimeUs, double start, double end) {
        long startTime = System.currentTimeMillis();
        boolean res;
        double min = Math.min(start, end);
        double max = Math.max(start, end);
        res = segmentTimeUs >= min && segmentTimeUs < max;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    private static int validateType(int i) {
        long startTime = System.currentTimeMillis();
        // Accepted types are 1 to 6 and 8; anything else, including 0 and 7, maps to -1.
        if ((i != 1) && (i != 2) && (i != 3) && (i != 4) && (i != 5) && (i != 6) && (i != 8)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139138L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return -1;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    private static boolean hasItems(Rack data) {
        long startTime = System.currentTimeMillis();
        boolean res = data != null && data.getShelves() != null && data.getShelves().size() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    private static AdResult buildSegment(String code, String name, Shelf data, double offsetUs) {
        long startTime = System.currentTimeMillis();
        AdResult currentSegment = new AdResult();
        currentSegment.id = code;
        // A name equal to one decoded constant is replaced by another decoded constant; any other
        // name is kept.
        currentSegment.name = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : name;
        // The shelf may be null, as in the getOrCreateSegment fallback, and findRangeEntry then
        // returns null for this segment.
        currentSegment.source = data;
        currentSegment.offsetUs = offsetUs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139138L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return currentSegment;
    }

    /**
     * Result carrier. Lookup-built results fill id, name, source and offsetUs, while create fills
     * the time and text fields.
     */
    public static final class AdResult {
        public String id;
        public String name;
        public String title;
        public String subtitle;
        public double startUs;
        public double endUs;
        public Shelf source;
        public double offsetUs;

        public static AdResult create(String id, double startUs, double endUs, String title) {
            long startTime = System.currentTimeMillis();
            AdResult segment = new AdResult();
            segment.id = id;
            segment.startUs = startUs;
            segment.endUs = endUs;
            segment.title = title;
            segment.subtitle = title;
            segment.name = title;
            // offsetUs mirrors startUs and source stays null, so findRangeEntry finds nothing for
            // results made here.
            segment.offsetUs = startUs;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139138L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return segment;
        }

        public String describe() {
            long startTime = System.currentTimeMillis();
            // A null source prints as null for slots, level and the shelf itself instead of
            // throwing.
            String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + offsetUs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (source == null ? null : source.getSlots()) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (source == null ? null : source.getLevel()) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + source;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139138L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
    }
}
