package app.data.catalog

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

data class Summary(

    @SerialNameAnnotation("aos")
    val total: Int = 0,

    @SerialNameAnnotation("acs")
    val count: Int = 0,

    @SerialNameAnnotation("data")
    val items: List<Item>? = null,
)
