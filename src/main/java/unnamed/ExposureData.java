/*
 * A mutable bag of per-request fields that callers fill step by step and read back when reporting.
 * Apart from classifyCode and getRemaining, every member is a plain getter or setter with no
 * validation. index and weight start at -1, deadline and success are boxed so they can stay null,
 * and all other fields start at Java's zero, false or null.
 */
package unnamed;

/**
 * 一个广告位一次请求的曝光统计数据，由 AdRequestManager 逐步填写，AdEventReporter 上报
 */
public class ExposureData {
    private String origin;
    private int category;
    private String verb;
    private int flags;
    private String title;
    /**
     * Starts at -1 rather than 0, so a reader can tell an index never set from position 0.
     */
    private int index = -1;
    private String body;
    private int level;
    private String detail;
    private String note;
    private String reason;
    private String token;
    private String errorMessage;
    private String contentType;
    private int severity;
    private int attempts;
    private String path;
    private double rate;
    private double load;
    private boolean cacheable;
    private String route;
    private long delay;
    private int code;
    private int count;
    private int priority;
    private long startTime;
    private long endTime;
    /**
     * Boxed so it can be null until set; unboxing getDeadline's result without a null check throws
     * NullPointerException.
     */
    private Long deadline;
    /**
     * Starts at -1 so an unset weight differs from a real 0.0.
     */
    private double weight = -1;
    private String endpoint;
    private String label;
    private boolean failed;
    private int limit;
    /**
     * Three states: null until setSuccess is called, then true or false.
     */
    private Boolean success;
    private String host;

    /**
     * 加载出错：记下错误码，状态置为失败（成功为 200）
     */
    public void classifyCode(int errorCode) {
        // Overwrites any earlier priority and flags, so the last call wins; classifyCode(404)
        // leaves priority 404 and flags 500.
        this.priority = errorCode;
        this.flags = 500;
    }

    /**
     * 超时时间减去本次请求已用的时间
     */
    public long getRemaining() {
        // Example: delay 3000, startTime 1000 and endTime 1800 give 3000 - 800 = 2200. The result
        // turns negative once elapsed time exceeds delay, and it means something only once both
        // timestamps are set in delay's unit.
        return delay - (endTime - startTime);
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getVerb() {
        return verb;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * A plain overwrite; classifyCode also writes this field.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getLoad() {
        return load;
    }

    public void setLoad(double load) {
        this.load = load;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public long getDelay() {
        return delay;
    }

    /**
     * The budget that getRemaining subtracts elapsed time from.
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * classifyCode writes the error code into this same field, so whichever of the two runs last
     * decides its value.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * One of the two timestamps getRemaining subtracts; use the same time unit as delay.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Returns null before setSuccess has been called, so unboxing it straight into a boolean
     * throws.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
