/*
 * Loads device images through MediaStore and turns them into lists for the UI. queryImages runs
 * the query on the IO dispatcher, keeps rows whose size value is at least 1000 and whose file path
 * exists, and wraps each path in a CategoryItem. It then publishes category groups: one group
 * holding every image, followed by one group per path segment. It returns the image list with a
 * type-2 placeholder item inserted after every nine entries. When the view model is cleared,
 * onCleared unregisters the content observer, if one has been set.
 */
package app.background.viewmodel

import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog
import app.wallpaper.model.category.CategoryGroup
import app.wallpaper.model.category.CategoryItem
import app.common.base.BaseViewModel
import app.support.text.codec.decode.TextDecoder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import platform.strings.StringDecoder

class GalleryViewModel : BaseViewModel() {
    /**
     * Unregistered from the content resolver in onCleared when it is non-null.
     */
    var observer: ContentObserver? = null
    val images: MutableLiveData<List<CategoryItem>> = MutableLiveData()
    /**
     * Holds the "all images" group first, then one group per path segment, in order of first
     * appearance.
     */
    val categories = MutableLiveData<List<CategoryGroup>>()
    fun loadImages() = launchOn(Dispatchers.Main) { loadImages(this@GalleryViewModel) }

    public override fun onCleared() {
        observer?.let {
            AppComponentHolder.baseAppComponent.context.contentResolver.unregisterContentObserver(it)
        }
    }

    /**
     * For example, 20 items gain placeholders before indexes 9 and 18, giving 22 items. Exactly 9
     * items gain none, because a placeholder is only added before an item that follows one.
     */
    fun withAdPlaceholders(list: List<CategoryItem>): List<CategoryItem> {
        if (list.isEmpty()) {
            return list
        }
        // 每 9 项之后插入一个类型为 2 的占位项
        val interval = 9
        val size = list.size
        val result = mutableListOf<CategoryItem>()
        for (i in 0 until size) {
            if (i > 0 && i % interval == 0) {
                result.add(
                    CategoryItem(2)
                )
            }
            result.add(list[i])
        }
        return result
    }

    /**
     * Querying images
     */
    suspend fun queryImages(): List<CategoryItem> {
        // Filled inside the IO block and read after withContext returns, so the grouping below
        // sees the full result.
        val albums = mutableListOf<CategoryItem>()
        withContext(Dispatchers.IO) {
            val projection = arrayOf<String>()
            val selection = StringDecoder.decode(byteArrayOf(), 110)
            val sortOrder = StringDecoder.decode(byteArrayOf(), 207)
            // The first argument converts a parsed date from milliseconds to seconds, falling back
            // to 0 when parse returns null.
            val selectionArgs = arrayOf(
                TimeUnit.MILLISECONDS.toSeconds(
                    SimpleDateFormat(
                        TextDecoder.decode(byteArrayOf(), 83)
                    ).parse("")?.time ?: 0L
                ).toString(),
                TextDecoder.decode(byteArrayOf(), 44)
            )
            val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // query may return null; in that case no rows are read and albums stays empty.
            val cursor = AppComponentHolder.baseAppComponent.context
                .contentResolver.query(
                    queryUri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
                )

            // use closes the cursor even if a column lookup or row read throws.
            cursor?.use {
                // getColumnIndexOrThrow throws if the projection's result lacks the column, which
                // aborts the whole query.
                val idColumn = it.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 139))
                val addedDateColumn =
                    it.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), 40))
                val nameColumn =
                    it.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 32))
                val dataColumn =
                    it.getColumnIndexOrThrow(TextDecoder.decode(byteArrayOf(), 52))
                val sizeColumn = it.getColumnIndexOrThrow(
                    TextDecoder.decode(byteArrayOf(), 231)
                )
                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    Date(TimeUnit.SECONDS.toMillis(it.getLong(addedDateColumn)))
                    it.getString(nameColumn)
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    val item = it.getString(sizeColumn)
                    // The size column is read as a string and compared numerically; null or empty
                    // values skip the row.
                    if (!item.isNullOrEmpty() && item.toLong() >= 1000L) {
                        val path = it.getString(dataColumn)
                        if (path.isNullOrEmpty()) {
                            continue
                        }
                        // Rows whose file is gone from disk are dropped, so every item's label is
                        // an existing path.
                        if (File(path).exists()) {
                            albums.add(
                                CategoryItem()
                                    .apply {
                                        this.label = path
                                    }
                            )
                        }
                    }
                }
            }
        }
        // With no images, categories is left holding its previous value.
        if (albums.size > 0) {
            // 所有照片列表
            val _categories = mutableListOf<CategoryGroup>()
            _categories.add(
                CategoryGroup(
                    title = StringDecoder.decode(byteArrayOf(), 168),
                    items = withAdPlaceholders(albums).toMutableList()
                )
            )
            // 分类菜单
            for (item in albums) {
                // 以路径的第三段作为分组名
                val parentPath = item.label
                var title = ""
                if (!parentPath.isNullOrEmpty()) {
                    // For example, splitting "/storage/emulated/0/a.jpg" gives ["", "storage",
                    // "emulated", …], so the group title is "emulated".
                    val temp = parentPath.split(File.separator)
                    if (temp.size >= 2) {
                        title = temp[2]
                    }
                }
                if (title.isNotEmpty()) {
                    val group =
                        _categories.firstOrNull { it.title == title }
                            ?: CategoryGroup(title, mutableListOf()).also {
                                    _categories.add(it)
                                }
                    group.items.add(item)
                }
            }
            // setValue runs on the caller's context after withContext returns; LiveData requires
            // that context to be the main thread.
            categories.setValue(_categories)
        }
        AppLog.debug(
            TextDecoder.decode(byteArrayOf(), 217) + albums.size
                    + StringDecoder.decode(byteArrayOf(), 145)
        )
        // Builds a new placeholder list, separate from the one stored in the first group.
        return withAdPlaceholders(albums)
    }

}
