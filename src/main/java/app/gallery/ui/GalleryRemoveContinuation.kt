/*
 * Runs on the main thread to take a media item out of the gallery's image list, hand the new list
 * to both the preview and the thumbnail adapters, and add the item to the removed list. It then
 * rewrites the selection info text to show the summed size of every removed item, with the size
 * part colored by a span.
 */
package app.gallery.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.base.format.SizeFormatter
import app.common.security.text.codec.ByteDecoder
import app.common.utils.text.TextUtil
import app.proxy.cache.Logger
import app.gallery.ui.databinding.GalleryBinding
import app.gallery.model.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import main.home.gallery.GalleryActivity
import strings.codec.TextDecoder

/**
 * Switches to Dispatchers.Main so that adapters and views are only touched on the UI thread,
 * whatever context the caller uses.
 */
suspend fun GalleryActivity.removeItem(item: MediaItem): Unit = withContext(Dispatchers.Main) {
    imageList.remove(item)
    GalleryActivity.onImageListChanged(this@removeItem)
    // Both adapters get the updated list before either is notified, so neither redraws from stale
    // data.
    GalleryActivity.getPreviewAdapter(this@removeItem).setData(imageList)
    GalleryActivity.getThumbnailAdapter(this@removeItem).setData(imageList)
    GalleryActivity.getThumbnailAdapter(this@removeItem).notifyDataSetChanged()
    GalleryActivity.getPreviewAdapter(this@removeItem).notifyDataSetChanged()
    Logger.log(ByteDecoder.decode(byteArrayOf(), 181))
    removedList.add(item)
    if (removedList.isNullOrEmpty()) {
        (getBinding() as GalleryBinding).selectedImgInfo.text = ByteDecoder.decode(byteArrayOf(), 209)
    } else {
        // Show the total size of the removed items, with the size part highlighted
        val totalSize = removedList.sumOf { it.size }
        val sizeValue = SizeFormatter.formatNumber(totalSize)
        val sizeUnit = SizeFormatter.formatUnit(totalSize)
        val msg = SpannableStringBuilder().append(TextDecoder.decode(byteArrayOf(), 112))
        val sizeText = TextUtil.concat(sizeValue, sizeUnit)
        val color = Color.parseColor(ByteDecoder.decode(byteArrayOf(), 156))
        val coloredSize = SpannableStringBuilder()
        coloredSize.append(sizeText)
        // The span covers only the size text because it is set before coloredSize is appended to
        // msg. SPAN_EXCLUSIVE_INCLUSIVE also colors any text later appended at its end.
        coloredSize.setSpan(ForegroundColorSpan(color), 0, coloredSize.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        msg.append(coloredSize)
        (getBinding() as GalleryBinding).selectedImgInfo.text = msg
    }
    // Runs after the info text is set, so the refreshed views see the final removed list.
    updateViews()
}
