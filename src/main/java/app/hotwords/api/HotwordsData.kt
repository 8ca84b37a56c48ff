/*
 * Gson model for the hotwords result, holding a nullable list of topwords entries.
 */
package app.hotwords.api

import com.google.gson.annotations.SerializedName

class HotwordsData {
    @SerializedName("topwords")
    var topwords: List<HotSearchItem>? = null
}
