/*
 * Holds ad code identifiers that Gson fills from JSON, each field bound to its key by
 * SerializedName; all six fields are private with no accessors here and start as empty strings.
 */
package ad.sdk.config

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    @SerializedName("interstitialCodeId")
    private val interstitialCodeId: String? = ""

    @SerializedName("preAdCodeId")
    private val preAdCodeId: String? = ""

    @SerializedName("excitingAdCodeId")
    private val excitingAdCodeId: String? = ""

    @SerializedName("bannerCodeId")
    private val bannerCodeId: String? = ""

    @SerializedName("minAdCodeId")
    private val minAdCodeId: String? = ""

    @SerializedName("sdkAppid")
    private val sdkAppid: String? = ""
}
