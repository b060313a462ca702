/*
 * Mutable record for one ad source entry: display texts, unit and source ids, source type,
 * priority, price, and two separate availability flags, all read and written through plain getters
 * and setters.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfigData2 {
    private String title;
    private String description;
    private String label;
    private String adUnitId;    // 广告位ID
    private AdSourceType sourceType;
    private int priority;
    private String sourceId;    // 广告源ID
    /**
     * Kept as a double, so testing two prices for exact equality can fail because of rounding.
     */
    private double price;
    private boolean active = true; // 初始为可用

    /**
     * Interface fields are implicitly public static final, so callers read these codes as
     * AdConfigData2.StatusCodes.STATE_READY and so on.
     */
    public interface StatusCodes {
        int STATE_ERROR = -1;   // 错误
        int STATE_IDLE = 0;     // 未请求
        int STATE_READY = 1;    // 准备就绪
    }

    private int retryCount = 0;
    /**
     * Boxed so that it holds three states: true, false, or null for not yet known. Unboxing the
     * result of getAvailable straight into a boolean throws NullPointerException while it is null.
     */
    private Boolean available; // 是否可用，可能为 null

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getLabel() {
        return label;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Reflects only the active flag; the separate available field is read and set on its own and
     * does not affect this result.
     */
    public boolean isActive() {
        return active;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getPriority() {
        return priority;
    }

    public double getPrice() {
        return price;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Boolean getAvailable() {
        return available;
    }
}
