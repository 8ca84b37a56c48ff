package app.magic.camera.api.response

import com.google.gson.annotations.SerializedName

/** The cloud API's reply: its payload under "Response". */
class ApiResponse<T>(@SerializedName("Response") val data: T)
