package app.data.catalog

import app.serialization.json.annotation.SerialNameAnnotation

data class Summary(

    @SerialNameAnnotation("aos")
    val total: Int = 0,

    @SerialNameAnnotation("acs")
    val count: Int = 0,

    @SerialNameAnnotation("data")
    val items: List<Item>? = null,
)
