/*
 * Field-for-field holder of the login answer; the public fields and the getters read the same
 * values, with no conversion.
 */
package com.talratra.guang.pack.bean;

/**
 * The server's answer to an anti-addiction login.
 */
public class GameAccountLoginResponse {
    public String token;
    public String deviceId;
    public boolean isAdult;
    public long juvenilesPlayGameMaxHour;

    public String getToken() {
        return token;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public long getJuvenilesPlayGameMaxHour() {
        return juvenilesPlayGameMaxHour;
    }
}
