/*
 * Holds the values of one ad report as plain fields, written by setters and read back by getters.
 * Nothing is checked or derived except in attachStats. Setters pair with fields by their bodies,
 * not by their names: setAppName fills placementId, setCode fills slotId and setPackageName fills
 * adType. Likewise setUrl fills requestId, setIconUrl fills scene and setContent fills placement.
 */
package unnamed;

/**
 * What one ad request reports (EventReporter5): the placement and slot it loaded, the material it got, and
 * the counters the ad page hands back in its event bundle.
 */
public class DownloadTask {
    private String placementId;
    private String slotId;
    private String adType;
    private String requestId;
    private String scene;
    private String placement;
    private String source;
    /**
     * Filled by setFloorPrice, and showRatio below by setPrice.
     */
    private double loadRatio;
    private double showRatio;
    /**
     * This and the next two fields are filled by setDownloadId, setTotalBytes and
     * setDownloadedBytes, in that order.
     */
    private long startTime;
    private long totalSize;
    private long elapsedMillis;
    /**
     * This and the next three fields are filled by setStatus, setRetryCount, setPriority and
     * setChannel, in that order.
     */
    private int errorCode;
    private int retryCount;
    private int flagCount;
    private int slotIndex;
    /**
     * Set only by attachStats; 0 when the stats carry no total count or were never attached.
     */
    private int slotCount;
    /**
     * Null until attachStats runs.
     */
    private AdResult result;

    public void setAppName(String appName) {
        this.placementId = appName;
    }

    public void setCode(String code) {
        this.slotId = code;
    }

    public void setPackageName(String packageName) {
        this.adType = packageName;
    }

    public void setUrl(String url) {
        this.requestId = url;
    }

    public void setIconUrl(String iconUrl) {
        this.scene = iconUrl;
    }

    public void setContent(String content) {
        this.placement = content;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setFloorPrice(double floorPrice) {
        this.loadRatio = floorPrice;
    }

    public void setPrice(double price) {
        this.showRatio = price;
    }

    public void setDownloadId(long downloadId) {
        this.startTime = downloadId;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalSize = totalBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.elapsedMillis = downloadedBytes;
    }

    public void setStatus(int status) {
        this.errorCode = status;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPriority(int priority) {
        this.flagCount = priority;
    }

    public void setChannel(int channel) {
        this.slotIndex = channel;
    }

    /** Keeps the material of the loaded ad for the reports. */
    public void attachStats(AdStats stats) {
        // stats must not be null. Each call builds a fresh AdResult that replaces the earlier one;
        // the stats object itself is not kept.
        AdResult material = new AdResult();
        material.setUrl(stats.getUrl());
        material.setDescription(stats.getDescription());
        material.setTotalCount(stats.getTotalCount());
        material.setPageSize(stats.getPageSize());
        material.setLabel(stats.getLabel());
        material.setCode(stats.getCode());
        material.setSummary(stats.getSummary());
        material.setLink(stats.getLink());
        material.setTitle(stats.getTitle());
        material.setRank(stats.getRank());
        material.setSubtitle(stats.getSubtitle());
        // Percent is narrowed to float, and a null percent stays null instead of failing on
        // unboxing.
        material.setPercent(stats.getPercent() != null ? stats.getPercent().floatValue() : null);
        material.setComment(stats.getComment());
        material.setTimestamp(stats.getTimestamp());
        material.setPath(stats.getPath());
        material.setMaxSize(stats.getMaxSize());
        material.setCount(stats.getCount());
        material.setAverage(stats.getAverage());
        this.result = material;
        // The same null check guards the int unboxing of the total count.
        this.slotCount = stats.getTotalCount() != null ? stats.getTotalCount() : 0;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getAdType() {
        return adType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getScene() {
        return scene;
    }

    public String getPlacement() {
        return placement;
    }

    public String getSource() {
        return source;
    }

    public double getLoadRatio() {
        return loadRatio;
    }

    public double getShowRatio() {
        return showRatio;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getFlagCount() {
        return flagCount;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public AdResult getResult() {
        return result;
    }
}
