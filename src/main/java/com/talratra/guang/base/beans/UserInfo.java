/*
 * Public fields with getters. Only the Alipay binding, Alipay user id, device id and server
 * timestamp have setters; the other fields can still be written directly.
 */
package com.talratra.guang.base.beans;

/**
 * The user record the server returns: ids, creation time, WeChat/Alipay binding, city, server time.
 */
public class UserInfo {
    public String userId;
    /**
     * ctime and currentTimeStamp are longs whose unit this class does not fix; both stay 0 until
     * set.
     */
    public long ctime;
    /**
     * Boolean flags default to false until set, which reads as not bound.
     */
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;
    public String aliUserId;
    public String deviceId;
    public String currentCity;
    public long currentTimeStamp;

    public String getUserId() {
        return userId;
    }

    public long getCtime() {
        return ctime;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }
}
