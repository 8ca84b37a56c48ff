/*
 * Shares the single selected entry through a system chooser when clicked. Nothing happens with no
 * selection, and a selection of more than one only posts a toast. An entry with a uri is shared by
 * that uri. Otherwise its path becomes a file, and only an existing file is shared: through a
 * FileProvider content uri on API 24 and up, or a plain file uri below that. Both branches
 * register the current sort mode with NameRegistry before opening the chooser.
 */
package app.cleanup.sort

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.common.text.codec.TextDecoder
import app.framework.AppComponentHolder
import app.strings.StringDecoder
import app.ui.toast.ToastUtil
import app.ui.util.NameRegistry
import androidx.core.content.FileProvider
import app.selection.SelectionRepository
import java.io.File

class ShareClickListener(
    @JvmField val host: CleanDocumentFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val mutableList = SelectionRepository.instance.selectedItems
        if (mutableList.isEmpty()) {
            return
        }
        if (mutableList.size > 1) {
            ToastUtil.postToast(StringDecoder.decode(byteArrayOf(), 47))
            return
        }
        // Exactly one item is left at this point, so index 0 is the whole selection.
        val mediaEntry = mutableList[0]
        if (mediaEntry.uri != null) {
            val id = CleanDocumentFragment.viewModelOf(host).sortMode
            NameRegistry.register(id)
            val context: Context = host.requireActivity()
            // The uri was checked for null just above, which is what the !! relies on.
            val uri = mediaEntry.uri!!
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 7))
            intent.putExtra(TextDecoder.decode(byteArrayOf(), 177), uri)
            intent.type = StringDecoder.decode(byteArrayOf(), 44)
            context.startActivity(Intent.createChooser(intent, TextDecoder.decode(byteArrayOf(), 35)))
        } else {
            val id1 = CleanDocumentFragment.viewModelOf(host).sortMode
            NameRegistry.register(id1)
            val context1: Context = host.requireActivity()
            val file = File(mediaEntry.path)
            // A missing file ends the click silently, with neither a toast nor a chooser.
            if (file.exists()) {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), 113))
                val extraKey = TextDecoder.decode(byteArrayOf(), 146)
                // Content URIs from the file provider are required from API 24 on
                val fla_img: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority passed here has to match a FileProvider declared for the app,
                    // or getUriForFile throws.
                    FileProvider.getUriForFile(
                        AppComponentHolder.baseAppComponent.appContext(),
                        StringDecoder.decode(byteArrayOf(), 66),
                        file
                    )
                } else {
                    Uri.fromFile(file)
                }
                intent.putExtra(extraKey, fla_img)
                intent.type = TextDecoder.decode(byteArrayOf(), 62)
                context1.startActivity(Intent.createChooser(intent, TextDecoder.decode(byteArrayOf(), 111)))
            }
        }
    }
}
