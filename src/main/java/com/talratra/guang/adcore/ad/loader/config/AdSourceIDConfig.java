/*
 * Holds one platform's app id, key, secret and bid type as public fields, with toString for
 * logging.
 */
package com.talratra.guang.adcore.ad.loader.config;

import androidx.annotation.NonNull;

import unnamed.StringDecoder;

/**
 * 一个广告平台的接入参数
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;

    @NonNull
    @Override
    public String toString() {
        // Only platform, appId and bidType are joined with decoded labels; appKey and appSecret
        // never appear in the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidType;
    }
}
