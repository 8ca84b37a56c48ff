/*
 * Gson model of the catalog's top-level object: two integer counters plus the entry list.
 */
package app.data.catalog

import com.google.gson.annotations.SerializedName

data class Summary(

    @SerializedName("aos")
    val total: Int = 0,

    @SerializedName("acs")
    val count: Int = 0,

    @SerializedName("data")
    val items: List<Item>? = null,
)
