/*
 * Holds an access token reply together with user profile fields, which Gson fills using the JSON
 * keys named in the annotations, plus two local timestamps. It extends BaseResponse through that
 * class's default arguments, so the inherited error code and message are never compared or hashed
 * here. equals and hashCode walk the same fourteen fields in the same order, so equal objects hash
 * alike. toString interleaves decoded segments with the field values and passes the result through
 * a final step.
 */
package app.wechat.auth.model

import com.google.gson.annotations.SerializedName
import app.text.bytes.decode.impl.ByteDecoder
import app.text.source.impl.ByteTextSource
import strings.codec.StringDecoder

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from the JSON
 * keep these defaults.
 */
class WxAccessToken(

    // 接口调用凭证
    @SerializedName("access_token")
    var accessToken: String? = "",

    // access_token接口调用凭证超时时间
    @SerializedName("expires_in")
    private var expiresIn: Int? = 0,

    // 用户刷新access_token
    @SerializedName("refresh_token")
    var refreshToken: String? = "",

    // 授权用户唯一标识
    @SerializedName("openid")
    var openId: String? = "",

    // 用户授权的作用域
    @SerializedName("scope")
    private var scope: String? = "",

    @SerializedName("unionid")
    var unionId: String? = "",

    // 普通用户昵称
    @SerializedName("nickname")
    var nickname: String? = "",

    // 普通用户性别
    @SerializedName("sex")
    var sex: Int? = 1,

    // 普通用户头像图片的URL
    @SerializedName("headimgurl")
    var headImgUrl: String? = "",

    // 普通用户个人资料填写的省份
    @SerializedName("province")
    var province: String? = "",

    // 普通用户个人资料填写的城市
    @SerializedName("city")
    var city: String? = "",

    // 国家
    @SerializedName("country")
    var country: String? = "",

    // 本地保存时间
    @SerializedName("createdTime")
    var createdTime: Long = 0,

    // 本地更新时间
    @SerializedName("updateTime")
    var updateTime: Long = 0
) : BaseResponse() {

    /**
     * Identity short-circuits first. Any other type, a bare BaseResponse included, is unequal.
     * Fields are then checked one by one, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WxAccessToken) return false

        // On these nullable fields, two nulls compare equal, while null against an empty string
        // does not.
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
        // This folds each field with the multiplier 31, and a null field adds 0. For example, with
        // every nullable field null and both times 0, the result stays 0, since 0L hashes to 0.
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
        // Each append pairs one decoded segment with one field value, in constructor order. A null
        // field appends as the text null.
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
        // The filled builder goes to ByteTextSource.finish with a one-byte array and a number, and
        // whatever that returns becomes the string.
        return ByteTextSource.finish(byteArrayOf(23), 62, builder)
    }
}
