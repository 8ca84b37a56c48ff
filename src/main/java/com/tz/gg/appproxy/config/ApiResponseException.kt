package com.tz.gg.appproxy.config

/**
 * 定义API请求异常类
 */
class ApiResponseException(message: String?, val respCode: Int, val respMsg: String) :
    IllegalStateException(message)
