package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider

import okhttp3.Interceptor

/**
 * 工具拦截器
 */
interface ToolInterceptor : Interceptor, IProvider {
}
