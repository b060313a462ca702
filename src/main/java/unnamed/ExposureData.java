package unnamed;

import lombok.Data;

/**
 * 一个广告位一次请求的曝光统计数据，由 AdRequestManager 逐步填写，AdEventReporter 上报
 */
@Data
public class ExposureData {
    private String origin;
    private int category;
    private String verb;
    private int flags;
    private String title;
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
    private Long deadline;
    private double weight = -1;
    private String endpoint;
    private String label;
    private boolean failed;
    private int limit;
    private Boolean success;
    private String host;

    /**
     * 加载出错：记下错误码，状态置为失败（成功为 200）
     */
    public void classifyCode(int errorCode) {
        this.priority = errorCode;
        this.flags = 500;
    }

    /**
     * 超时时间减去本次请求已用的时间
     */
    public long getRemaining() {
        return delay - (endTime - startTime);
    }
}
