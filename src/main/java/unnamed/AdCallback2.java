/*
 * Plain mutable holder with no checks: every field starts null or zero, and each getter returns
 * exactly what the matching setter last stored.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 预加载取出的缓存广告的来源信息，交给新的广告位加载器
 */
public class AdCallback2 {
    private String positionId;
    private String sourceType;
    private String unitId;
    private String sessionId;
    /**
     * extra is kept by reference, so changes made through the object passed to setExtra or
     * returned by getExtra show up here.
     */
    private JSONObject extra;
    private long startTime;
    private String positionPrefix;
    private String title;
    /**
     * ratio is a primitive and reads 0.0 when never set, while price is a boxed Double that stays
     * null until set.
     */
    private double ratio;
    private String message;
    private Double price;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPositionPrefix() {
        return positionPrefix;
    }

    public void setPositionPrefix(String positionPrefix) {
        this.positionPrefix = positionPrefix;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Callers must null-check before unboxing; a null price unboxed to double throws
     * NullPointerException.
     */
    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }
}
