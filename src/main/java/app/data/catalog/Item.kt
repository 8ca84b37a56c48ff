package app.data.catalog

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

data class Item(

    @SerialNameAnnotation("t")
    val type: Int = -1,

    @SerialNameAnnotation("n")
    val name: String? = null,

    @SerialNameAnnotation("a")
    val amount: Int = 0,

    @SerialNameAnnotation("v")
    val value: Int = 0,
)
