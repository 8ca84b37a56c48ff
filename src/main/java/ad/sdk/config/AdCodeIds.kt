package ad.sdk.config

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

class AdCodeIds {
    @SerialNameAnnotation("interstitialCodeId")
    private val interstitialCodeId: String? = ""

    @SerialNameAnnotation("preAdCodeId")
    private val preAdCodeId: String? = ""

    @SerialNameAnnotation("excitingAdCodeId")
    private val excitingAdCodeId: String? = ""

    @SerialNameAnnotation("bannerCodeId")
    private val bannerCodeId: String? = ""

    @SerialNameAnnotation("minAdCodeId")
    private val minAdCodeId: String? = ""

    @SerialNameAnnotation("sdkAppid")
    private val sdkAppid: String? = ""
}
