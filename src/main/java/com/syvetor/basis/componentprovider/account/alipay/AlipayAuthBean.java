/*
 * Immutable pair of Alipay ids: both fields are final, are set only by the constructor, and may be
 * null.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * 支付宝授权结果：用户 id 与授权码
 */
public class AlipayAuthBean {
    public final String aliUserId;
    public final String aliOpenId;

    public AlipayAuthBean(String aliUserId, String aliOpenId) {
        this.aliUserId = aliUserId;
        this.aliOpenId = aliOpenId;
    }
}
