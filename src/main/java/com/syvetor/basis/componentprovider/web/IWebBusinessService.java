/*
 * A single-method contract: createWebInterface returns a WebInterface, and whether that is new or
 * reused is left to the implementation.
 */
package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebInterface;

/**
 * Web 业务服务，由 ARouter 按路径提供
 */
public interface IWebBusinessService extends IProvider {
    WebInterface createWebInterface();
}
