package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import app.base.framework.core.support.http.HttpClientFactory

/**
 * 工具拦截器
 */
interface ToolInterceptor : HttpClientFactory.Interceptor, IProvider {
}
