package app.camera.core.api.response

import app.camera.core.api.client.model.AgeResult
import com.google.gson.annotations.SerializedName

/** The cloud API's age-change reply: its payload under "Response". */
class ResponseWrapper(@SerializedName("Response") val response: AgeResult)
