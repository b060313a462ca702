/*
 * Plain mutable bean of an ad's material fields. Each field has a getter and setter with no checks
 * or conversion, and EventReporter5 copies the fields into event records.
 */
package unnamed;

/**
 * 下载任务对应广告的素材信息，EventReporter5 写入事件记录
 */
public class AdResult {
    private String url;
    private String description;
    /**
     * The numeric fields are boxed types (Integer, Float, Long, Double) and stay null until set.
     * Callers that unbox them must check for null first.
     */
    private Integer totalCount;
    private Integer pageSize;
    private String label;
    private String code;
    private String summary;
    private String link;
    private String title;
    private Integer rank;
    private String subtitle;
    /**
     * No range is enforced on percent; any Float, including null, is kept as given.
     */
    private Float percent;
    private String comment;
    /**
     * Nothing here fixes the unit or epoch of timestamp; it is stored exactly as passed in.
     */
    private Long timestamp;
    private String path;
    private Integer maxSize;
    private Long count;
    private Double average;
    /**
     * Nested objects are held by reference: the setters store the given instance, so later changes
     * to that instance show through the getters.
     */
    private ReportInfo detail;
    /**
     * owner, author and parent share the ItemInfo type. Nothing links them or checks that they
     * refer to different objects.
     */
    private ItemInfo owner;
    private ItemInfo author;
    private ItemInfo parent;

    public String getUrl() {
        return url;
    }

    /**
     * Every setter accepts null and simply overwrites the stored value; there is no validation or
     * trimming.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored Integer as is, which may be null.
     */
    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Float getPercent() {
        return percent;
    }

    public void setPercent(Float percent) {
        this.percent = percent;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(Integer maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * count is a Long while totalCount is an Integer; the two are independent, and neither is
     * derived from the other.
     */
    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    /**
     * average is stored, never computed from count or any other field.
     */
    public Double getAverage() {
        return average;
    }

    public void setAverage(Double average) {
        this.average = average;
    }

    public ReportInfo getDetail() {
        return detail;
    }

    public void setDetail(ReportInfo detail) {
        this.detail = detail;
    }

    public ItemInfo getOwner() {
        return owner;
    }

    public void setOwner(ItemInfo owner) {
        this.owner = owner;
    }

    public ItemInfo getAuthor() {
        return author;
    }

    public void setAuthor(ItemInfo author) {
        this.author = author;
    }

    public ItemInfo getParent() {
        return parent;
    }

    public void setParent(ItemInfo parent) {
        this.parent = parent;
    }
}
