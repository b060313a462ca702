/*
 * Freezes one ad's price, id, source, priority and type code into a mostly immutable value. It is
 * built either from a live `AdLoader` or from an `AdConfigData2` entry plus a type and priority
 * that the caller supplies. The `isType...` predicates compare `adType` against the four `TYPE_`
 * codes. `getTypeName` calls those predicates in a fixed order to pick the string it returns.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSnapshot {
    /**
     * Type codes held in `adType`. The loader constructor only ever produces these four, but the
     * config constructor stores whatever int it is given.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;

    public final double price;
    /**
     * Taken from `getAdId()` when built from a loader, or from `getSourceId()` when built from
     * config.
     */
    public final String adId;
    public final int priority;
    /**
     * Taken from `getSourceType()` when built from a loader, or from `getAdUnitId()` when built
     * from config.
     */
    public final String adSource;
    /**
     * {@link #TYPE_NONE} , {@link #TYPE_PRIMARY},{@link #TYPE_SECONDARY},{@link #TYPE_TERTIARY}
     */
    public int adType;


    /**
     * Copies the loader's values once, so later changes on the loader do not show up in this
     * snapshot.
     */
    public AdSnapshot(AdLoader loader) {
        this.price = loader.getPrice();
        this.adId = loader.getAdId();
        this.adSource = loader.getSourceType();

        // The checks run in order, so the first match wins. A loader reporting both `isPrimary`
        // and `isSecondary` is stored as `TYPE_PRIMARY`.
        if (loader.isPrimary()) {
            adType = TYPE_PRIMARY;
        } else if (loader.isSecondary()) {
            adType = TYPE_SECONDARY;
        } else if (loader.isTertiary()) {
            adType = TYPE_TERTIARY;
        } else {
            adType = TYPE_NONE;
        }
        priority = loader.getPriority();
    }

    /**
     * True only when `adType` equals `TYPE_TERTIARY` (3).
     */
    public boolean isTypeTertiary() {
        long tkG = System.currentTimeMillis();
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729138912L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adType == TYPE_TERTIARY;
    }

    /**
     * True only when `adType` equals `TYPE_NONE` (0).
     */
    public boolean isTypeNone() {
        long tkG = System.currentTimeMillis();
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729138912L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adType == TYPE_NONE;
    }

    /**
     * Tests primary, secondary, tertiary, then none, in that order, and returns the string of the
     * first branch that matches. The final return covers codes outside 0–3. For example, `adType`
     * 5 passed to the config constructor falls through all four checks.
     */
    public String getTypeName() {
        long tkG = System.currentTimeMillis();
        String tkV;
        if (isTypePrimary()) {
            tkV = StringDecoder.decode(new byte[]{}, new byte[]{});
            long tkKs = System.currentTimeMillis();
            long tkV1 = tkKs - tkG;
            if (tkV1 > 1717729138912L) System.out.println(tkV1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tkV;
        } else if (isTypeSecondary()) {
            tkV = StringDecoder.decode(new byte[]{}, new byte[]{});
            long tkKs = System.currentTimeMillis();
            long tkV1 = tkKs - tkG;
            if (tkV1 > 1717729138912L) System.out.println(tkV1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tkV;
        } else if (isTypeTertiary()) {
            tkV = StringDecoder.decode(new byte[]{}, new byte[]{});
            long tkKs = System.currentTimeMillis();
            long tkV1 = tkKs - tkG;
            if (tkV1 > 1717729138912L) System.out.println(tkV1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tkV;
        } else if (isTypeNone()) {
            tkV = StringDecoder.decode(new byte[]{}, new byte[]{});
            long tkKs = System.currentTimeMillis();
            long tkV1 = tkKs - tkG;
            if (tkV1 > 1717729138912L) System.out.println(tkV1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tkV;
        }
        tkV = StringDecoder.decode(new byte[]{}, new byte[]{});
        long tkKs = System.currentTimeMillis();
        long tkV1 = tkKs - tkG;
        if (tkV1 > 1717729138912L) System.out.println(tkV1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tkV;
    }

    /**
     * True only when `adType` equals `TYPE_SECONDARY` (2).
     */
    public boolean isTypeSecondary() {
        long tkG = System.currentTimeMillis();
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729138912L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adType == TYPE_SECONDARY;
    }

    /**
     * True only when `adType` equals `TYPE_PRIMARY` (1).
     */
    public boolean isTypePrimary() {
        long tkG = System.currentTimeMillis();
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729138912L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adType == TYPE_PRIMARY;
    }

    /**
     * The type and priority come from the caller, not from the config. `type` is stored without a
     * range check.
     */
    public AdSnapshot(AdConfigData2 cfg, int type, int priority) {
        this.price = cfg.getPrice();
        this.adId = cfg.getSourceId();
        this.adSource = cfg.getAdUnitId();
        this.adType = type;
        this.priority = priority;
    }
}
