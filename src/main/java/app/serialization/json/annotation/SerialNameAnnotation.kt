package app.serialization.json.annotation

import com.google.gson.annotations.SerializedName

/** The JSON name of a field, as Gson reads and writes it. */
typealias SerialNameAnnotation = SerializedName
