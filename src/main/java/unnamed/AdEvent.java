/*
 * Carries one ad unit's data: an id fixed at construction, plus a public coordinator reference and
 * price that callers set later, and four static strings built by StringDecoder when the class
 * loads.
 */
package unnamed;

public class AdEvent {
    public static final String keyFirst = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keySecond = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyThird = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String keyFourth = StringDecoder.decode(new byte[]{},new byte[]{});
    public final String unitId;
    public BaseAdCoordinator meta;
    public double price;

    public AdEvent(String unitId) {
        this.unitId = unitId;
    }

}
