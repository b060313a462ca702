/*
 * Registers a web-business service with ARouter that hands out a new JYWebInterface on each
 * createWebInterface call; init does nothing.
 */
package com.syvetor.jieya.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.jieya.web.JYWebInterface

import unnamed.WebInterface

@Route(path = "/web_business/service/main")
class JYWebBusinessService : IWebBusinessService {

    override fun init(context: Context?) {
    }

    override fun createWebInterface(): WebInterface {
        return JYWebInterface()
    }
}
