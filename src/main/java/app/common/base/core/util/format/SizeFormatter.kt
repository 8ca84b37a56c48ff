package app.common.base.core.util.format

/** A play time in milliseconds as "mm:" and "ss", for the preview's duration label. */
object SizeFormatter {
    fun formatMinutes(duration: Long): String = String.format("%02d:", duration / 1000 / 60)

    fun formatSeconds(duration: Long): String = String.format("%02d", duration / 1000 % 60)
}
