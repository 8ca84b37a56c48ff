package app.data.model

import serialization.annotation.SerialNameAnnotation

data class ApiResponse<T>(
    @SerialNameAnnotation("code") private val code: Int,
    @SerialNameAnnotation("message") private val message: String?,
    @SerialNameAnnotation("data") val data: T?
)
