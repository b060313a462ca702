/*
 * Holds one ad click as a Gson-mapped record: the advertised app's package name, a free tag, and
 * the click time in milliseconds. isExpired compares that time against the current wall clock to
 * decide whether the click is older than three days. The accessors read and write the fields
 * directly, and toString reports the package name and click time but not the tag.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {

    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    /**
     * Carries no SerializedName, so Gson maps it under its own field name, extraTag.
     */
    private String extraTag;

    /**
     * Compared in isExpired against System.currentTimeMillis, so it must be epoch milliseconds;
     * the default of 0 makes a record read as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;


    /**
     * Returns true once at least 72 hours, 259,200,000 ms, have passed since clickTime. The bound
     * is inclusive, so a click exactly 259,200,000 ms old is expired, while a clickTime in the
     * future gives a negative difference and reads as not expired.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - clickTime >= 72 * 60 * 60 * 1000L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        String result = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long result = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getExtraTag() {
        long startTime = System.currentTimeMillis();
        String result = extraTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setExtraTag(String extraTag) {
        long startTime = System.currentTimeMillis();
        this.extraTag = extraTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Leaves extraTag out, so two records that differ only in their tag print the same.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adAppPackageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139066L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
