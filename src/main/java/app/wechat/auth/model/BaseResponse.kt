package app.wechat.auth.model

import app.serialization.json.annotation.SerialNameAnnotation

open class BaseResponse(
    // 错误码
    @SerialNameAnnotation("errcode")
    private val errCode: Int? = 0,

    // 错误描述
    @SerialNameAnnotation("errmsg")
    private val errMsg: String? = ""
)
