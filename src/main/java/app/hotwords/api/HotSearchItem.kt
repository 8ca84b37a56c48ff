/*
 * One hot-search entry read by Gson: its keyword and search count.
 */
package app.hotwords.api

import com.google.gson.annotations.SerializedName

class HotSearchItem {
    @SerializedName("keyword")
    val keyword: String = ""

    @SerializedName("searches")
    private val searches: Long = 0
}
