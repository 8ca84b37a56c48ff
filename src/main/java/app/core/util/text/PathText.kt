package app.core.util.text

import java.io.File

/** Whether this path names a file that is there. */
fun String.isValidPath(): Boolean = isNotBlank() && File(this).exists()
