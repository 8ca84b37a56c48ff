/*
 * Holds one catalog entry that Gson reads from short JSON keys, with defaults for absent fields.
 */
package app.data.catalog

import com.google.gson.annotations.SerializedName

data class Item(

    @SerializedName("t")
    val type: Int = -1,

    @SerializedName("n")
    val name: String? = null,

    @SerializedName("a")
    val amount: Int = 0,

    @SerializedName("v")
    val value: Int = 0,
)
