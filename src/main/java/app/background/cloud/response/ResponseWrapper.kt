package app.background.cloud.response

import com.google.gson.annotations.SerializedName

/** The cloud API's reply: its payload under "Response". */
class ResponseWrapper<T>(@SerializedName("Response") val response: T)
