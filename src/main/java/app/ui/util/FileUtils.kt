package app.ui.util

import android.net.Uri
import android.os.Build
import app.framework.AppComponentHolder
import app.strings.codec.core.impl.StringDecoder
import java.io.File
import lib.text.ByteTextSource
import androidx.core.content.FileProvider

// Content URI through the file provider on API 24+, plain file URI below.
fun File.toUri(): Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    FileProvider.getUriForFile(
        AppComponentHolder.baseAppComponent.context(),
        ByteTextSource.decode(byteArrayOf(), 66),
        this
    )
} else {
    Uri.fromFile(this)
}

// Returns the rest of the string from the marker on, or an empty string if it is absent.
fun String.afterMarker(): String {
    val idx = indexOf(StringDecoder.decode(byteArrayOf(), 193))
    return if (idx >= 0) substring(idx) else ""
}
