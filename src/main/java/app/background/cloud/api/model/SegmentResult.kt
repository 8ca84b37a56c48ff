package app.background.cloud.api.model

import com.google.gson.annotations.SerializedName

/** Portrait cut-out result: the cut-out portrait as Base64. */
class SegmentResult(@SerializedName("ResultImage") val resultPath: String)
