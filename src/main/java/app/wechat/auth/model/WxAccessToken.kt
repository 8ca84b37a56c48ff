package app.wechat.auth.model

import app.serialization.json.annotation.SerialNameAnnotation
import app.text.bytes.decode.impl.ByteDecoder
import app.text.source.impl.ByteTextSource
import strings.codec.StringDecoder

class WxAccessToken(

    // 接口调用凭证
    @SerialNameAnnotation("access_token")
    var accessToken: String? = "",

    // access_token接口调用凭证超时时间
    @SerialNameAnnotation("expires_in")
    private var expiresIn: Int? = 0,

    // 用户刷新access_token
    @SerialNameAnnotation("refresh_token")
    var refreshToken: String? = "",

    // 授权用户唯一标识
    @SerialNameAnnotation("openid")
    var openId: String? = "",

    // 用户授权的作用域
    @SerialNameAnnotation("scope")
    private var scope: String? = "",

    @SerialNameAnnotation("unionid")
    var unionId: String? = "",

    // 普通用户昵称
    @SerialNameAnnotation("nickname")
    var nickname: String? = "",

    // 普通用户性别
    @SerialNameAnnotation("sex")
    var sex: Int? = 1,

    // 普通用户头像图片的URL
    @SerialNameAnnotation("headimgurl")
    var headImgUrl: String? = "",

    // 普通用户个人资料填写的省份
    @SerialNameAnnotation("province")
    var province: String? = "",

    // 普通用户个人资料填写的城市
    @SerialNameAnnotation("city")
    var city: String? = "",

    // 国家
    @SerialNameAnnotation("country")
    var country: String? = "",

    // 本地保存时间
    @SerialNameAnnotation("createdTime")
    var createdTime: Long = 0,

    // 本地更新时间
    @SerialNameAnnotation("updateTime")
    var updateTime: Long = 0
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WxAccessToken) return false

        if (accessToken != other.accessToken) return false
        if (expiresIn != other.expiresIn) return false
        if (refreshToken != other.refreshToken) return false
        if (openId != other.openId) return false
        if (scope != other.scope) return false
        if (unionId != other.unionId) return false
        if (nickname != other.nickname) return false
        if (sex != other.sex) return false
        if (headImgUrl != other.headImgUrl) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (country != other.country) return false
        if (createdTime != other.createdTime) return false
        if (updateTime != other.updateTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (expiresIn?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (openId?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (unionId?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (headImgUrl?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + createdTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }


    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 163)).append(accessToken)
            .append(ByteDecoder.decode(byteArrayOf(), 152)).append(expiresIn)
            .append(ByteDecoder.decode(byteArrayOf(), 166)).append(refreshToken)
            .append(ByteDecoder.decode(byteArrayOf(), 166)).append(openId)
            .append(ByteDecoder.decode(byteArrayOf(), 163)).append(scope)
            .append(StringDecoder.decode(byteArrayOf(), 194)).append(unionId)
            .append(StringDecoder.decode(byteArrayOf(), 253)).append(nickname)
            .append(ByteDecoder.decode(byteArrayOf(), 184)).append(sex)
            .append(ByteDecoder.decode(byteArrayOf(), 85)).append(headImgUrl)
            .append(ByteDecoder.decode(byteArrayOf(), 185)).append(province)
            .append(StringDecoder.decode(byteArrayOf(), 239)).append(city)
            .append(StringDecoder.decode(byteArrayOf(), 52)).append(country)
            .append(StringDecoder.decode(byteArrayOf(), 115)).append(createdTime)
            .append(StringDecoder.decode(byteArrayOf(), 148)).append(updateTime)
        return ByteTextSource.finish(byteArrayOf(23), 62, builder)
    }
}
