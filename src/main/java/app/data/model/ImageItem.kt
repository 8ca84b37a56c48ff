/*
 * Gson-mapped image entry used in the imgCfg image list; every field, counts included, is a
 * non-null string except modelUrl, which may be null.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class ImageItem(
    @SerializedName("imgSort") val imgSort: String,
    @SerializedName("typeSort") val typeSort: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String,
    @SerializedName("modelUrl") val modelUrl: String?,
    @SerializedName("imgUseCount") val imgUseCount: String,
    @SerializedName("imgLikeCount") val imgLikeCount: String,
)
