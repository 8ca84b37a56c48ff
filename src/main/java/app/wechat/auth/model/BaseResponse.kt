/*
 * Gson-parsed reply base holding errcode and errmsg, defaulting to zero and empty.
 */
package app.wechat.auth.model

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    // 错误码
    @SerializedName("errcode")
    private val errCode: Int? = 0,

    // 错误描述
    @SerializedName("errmsg")
    private val errMsg: String? = ""
)
