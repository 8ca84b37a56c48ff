package app.data.model

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

data class ApiResponse<T>(
    @SerialNameAnnotation("code") private val code: Int,
    @SerialNameAnnotation("message") private val message: String?,
    @SerialNameAnnotation("data") val data: T?
)
