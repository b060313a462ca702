/*
 * Plain mutable record of one bid, filled either field by field or through the full constructor.
 */
package com.talratra.guang.pack.bean;

/**
 * 一次竞价的记录：会话、价格、平台、是否已展示
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String extra;
    public String id;
    public int priority;
    /**
     * Kept as a double; nothing here fixes its unit or range.
     */
    public double ecpm;
    public String sourceType;
    public boolean isCached;
    public long requestTime;
    public boolean isShowed;

    public BidRecordBean() {
    }

    /**
     * Sets every field except isShowed, which stays false until it is set directly.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String extra, String id, int priority, double ecpm,
                         String sourceType, boolean isCached, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.extra = extra;
        this.id = id;
        this.priority = priority;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isCached = isCached;
        this.requestTime = requestTime;
    }
}
