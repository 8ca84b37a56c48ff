/*
 * Loads image entries from the external media store into a list of pager items. launchLoadImages
 * starts a coroutine in viewModelScope and hands this view model to LoadImagesCoroutine.
 * queryImages runs the content resolver query on the IO dispatcher and keeps only rows that pass
 * the size, path and file-existence checks. onCleared unregisters contentObserver if one was
 * assigned.
 */
package app.camera.preview.action

import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import app.cache.LogProvider
import app.codec.StringDecoder
import app.codec.text.TextDecoder
import app.lib.common.base.util.log.AppLog
import app.core.mvvm.BaseViewModel
import androidx.lifecycle.MutableLiveData
import app.photo.pager.PhotoItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoViewModel : BaseViewModel() {
    var contentObserver: ContentObserver? = null
    val pages = MutableLiveData<List<PhotoItem>>()
    fun launchLoadImages() {
        // The coroutine is cancelled along with viewModelScope when the view model is cleared.
        viewModelScope.launch { LoadImagesCoroutine(this@PhotoViewModel).run() }
    }

    override fun onCleared() {
        // When no observer was assigned, nothing is unregistered.
        contentObserver?.let {
            application.contentResolver.unregisterContentObserver(it)
        }

    }


    /**
     * Suspends while the query runs on the IO dispatcher and returns the accepted items in cursor
     * order. A null cursor gives an empty list.
     */
    suspend fun queryImages(): List<PhotoItem> {
        val images = mutableListOf<PhotoItem>()
        withContext(Dispatchers.IO) {

            val projection = arrayOf<String>()
            // The lower bound is converted to epoch seconds and passed as text as the first
            // selection argument.
            val dateAfter = parseSeconds(22, 10, 2008)

            val selection = TextDecoder.decode(byteArrayOf(), 142)
            val selectionArgs = arrayOf(dateAfter.toString(), StringDecoder.decode(byteArrayOf(), 76))
            val sortOrder = StringDecoder.decode(byteArrayOf(), 231)

            val query = application.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder
            )
            // use closes the cursor even if a column lookup or a row check throws.
            query?.use {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
                // which aborts the whole load.
                val idColumn = it.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 5))
                val dateColumn = it.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 113))
                val textColumn = it.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 27))
                val dataColumn = it.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 56))
                val fileSize = it.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 1))
                AppLog.log("${TextDecoder.decode(byteArrayOf(), 124)}${it.count}${TextDecoder.decode(byteArrayOf(), 67)}")

                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    val millisecond: Long = TimeUnit.SECONDS.toMillis(it.getLong(dateColumn))
                    val date = Date(millisecond)
                    it.getString(textColumn)
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    // The size is read as a string, so a non-numeric value makes toLong below
                    // throw NumberFormatException. For example, "999" is skipped and "1000" is
                    // kept.
                    val size = it.getString(fileSize)
                    LogProvider.logger.d("${TextDecoder.decode(byteArrayOf(), 33)}$size")
                    // skip entries without a size or smaller than 1000
                    if (size == null || size.isEmpty() || size.toLong() < 1000) continue
                    val data = it.getString(dataColumn)
                    if (data == null || data.isEmpty()) continue
                    LogProvider.logger.d("${StringDecoder.decode(byteArrayOf(), 36)}$data")
                    // Rows whose path no longer exists on disk are dropped.
                    if (!File(data).exists()) continue
                    val item = PhotoItem(data)
                    images.add(item)
                }
            }
        }
        AppLog.log("${TextDecoder.decode(byteArrayOf(), 148)}${images.size}${TextDecoder.decode(byteArrayOf(), 104)}")
        return images
    }


    private fun parseSeconds(day: Int, month: Int, year: Int): Long {
        val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 6))
        // A null parse result yields 0 seconds, while unparsable text makes parse throw
        // ParseException. The default time zone shifts the result.
        val milliseconds = simpleDateFormat.parse("$day.$month.$year")?.time ?: 0L
        // The conversion truncates, so 1,999 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(milliseconds)

    }



}
