/*
 * Opens a file from DocumentSortFragment in another app. It first logs a dismiss event labelled by
 * the sort mode. It then derives a MIME type from the text after a marker in the path and builds
 * an intent for the file's URI with read and write grants. A toast is shown instead of a launch
 * when no type is found, when no other app resolves the intent, or when the launch throws.
 */
package app.cleanup.sort

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import app.ui.toast.ToastUtil
import app.analytics.EventLogger
import app.ui.util.afterMarker
import app.ui.util.toUri
import app.cleanup.viewmodel.SortViewModel
import app.strings.codec.core.bytes.ByteStringDecoder
import java.io.File

internal class OpenFileAction(
    private val owner: DocumentSortFragment,
) : (String) -> Unit {

    override fun invoke(filePath: String) {
        val frag = owner

        val bucketId = (frag.mModel as SortViewModel).sortMode
        val keyCategory = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 159)
        // This uses the same mapping as CleanupCacheAction: modes 2 and 4 get their own labels,
        // and any other mode shares one label.
        val keyLabel = when (bucketId) {
            2 -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 197)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 196)
            else -> ByteStringDecoder.decode(byteArrayOf(), 118)
        }
        EventLogger.logDismiss(keyCategory, keyLabel)

        val ctx: Context = frag.requireActivity()
        val resolvedPath = filePath.afterMarker()

        val mimeTypeMap = MimeTypeMap.getSingleton()
        // substring(1) drops the first character, so if afterMarker returns ".pdf" the extension
        // is "pdf". It also needs at least one character to be returned.
        val ext = resolvedPath.substring(1)
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(ext)

        val openIntent = Intent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 177))
        val contentUri = File(filePath).toUri()
        // Null is already handled by the isNullOrEmpty check, so orEmpty only gives the equality
        // test a non-null string.
        val resolvedType = mimeType.orEmpty()

        if (mimeType.isNullOrEmpty()) {
            ToastUtil.postToast(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 233))
        } else {
            // One specific type gets setData plus a boolean extra instead of setDataAndType, so no
            // type is set on the intent in that case.
            if (oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 11) == resolvedType) {
                openIntent.setData(contentUri)
                openIntent.putExtra(ByteStringDecoder.decode(byteArrayOf(), 133), true)
            } else {
                openIntent.setDataAndType(contentUri, resolvedType)
            }
            openIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            // ActivityNotFoundException and SecurityException both extend RuntimeException, so
            // they are caught first to get their own toasts.
            try {
                val resolved = ctx.packageManager.queryIntentActivities(openIntent, 0)
                // Nothing, or only this app itself, can handle the intent
                if (resolved.isEmpty() ||
                    (resolved.size == 1 &&
                            ctx.applicationInfo.packageName == resolved[0].activityInfo.packageName)
                ) {
                    ToastUtil.postToast(ByteStringDecoder.decode(byteArrayOf(), 86))
                } else {
                    ctx.startActivity(openIntent)
                }
            } catch (_: ActivityNotFoundException) {
                ToastUtil.postToast(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 85))
            } catch (_: SecurityException) {
                ToastUtil.postToast(ByteStringDecoder.decode(byteArrayOf(), 2))
            } catch (_: RuntimeException) {
                ToastUtil.postToast(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 58))
            }
        }
    }
}
