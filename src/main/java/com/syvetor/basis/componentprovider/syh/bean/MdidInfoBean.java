/*
 * A mutable pair of device ids. It has a no-argument constructor and setters, so it can be filled
 * field by field. ComponentManager's mdidProvider fills cdid with the data store's savedUserId.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 移动安全联盟设备标识：OAID 与 CDID
 */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public MdidInfoBean() {
    }

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
