package app.config.async

/** A service listener: gets a key and a value. */
fun interface StringIntMapper {
    fun apply(key: String, value: Int)
}
