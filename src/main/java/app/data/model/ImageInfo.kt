/*
 * Gson model of one image record; every field is nullable, so a missing JSON key leaves null.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Use and like counts are typed as String, so callers must parse them before arithmetic.
 */
data class ImageInfo(
    @SerializedName("imgSort") val imageSort: String?,
    @SerializedName("typeSort") val typeSort: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("preUrl") val preUrl: String?,
    @SerializedName("fileType") val fileType: String?,
    @SerializedName("imgUseCount") val useCount: String?,
    @SerializedName("imgLikeCount") val likeCount: String?
)
