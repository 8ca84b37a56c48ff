/*
 * Loads gallery folders and media pages from the device MediaStore on the IO dispatcher and
 * publishes them through LiveData fields. getBuckets builds one list: an all-images entry, then
 * each distinct FolderItem read from image rows, then an all-videos entry, and posts it to
 * buckets. getMediaData runs one or both MediaQuery item queries, chosen by its param string, and
 * posts the merged result to media. Both methods write LiveData after withContext returns, on the
 * caller's dispatcher, and MutableLiveData.setValue must run on the main thread.
 */
package app.gallery.viewmodel

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.gallery.ui.MediaQuery
import app.gallery.model.FolderItem
import app.gallery.model.MediaItem
import app.util2.LogUtil
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository {

    val images = MutableLiveData<List<MediaItem>>()

    val videos = MutableLiveData<List<MediaItem>>()

    /**
     * Replaced wholesale by each getMediaData call, so a new page overwrites the previous one
     * instead of appending to it.
     */
    val media = MutableLiveData<List<MediaItem>>()

    /**
     * Replaced wholesale by each getBuckets call with the combined image and video folder list.
     */
    val buckets = MutableLiveData<List<FolderItem>>()

    /**
     * 获取所有相册
     */
    suspend fun getBuckets(context: Context) {
        // Filled only inside the IO block and read after withContext returns, so the LiveData
        // write below sees the finished list.
        val folders = ArrayList<FolderItem>()
        withContext(Dispatchers.IO) {
            var item: FolderItem
            val imageFolders = ArrayList<FolderItem>()
            imageFolders.apply {
                //获取图片文件夹
                MediaQuery.instance.run {
                    // Added before the try, so it heads the list even when the image query throws;
                    // its cover comes from the first newly added image item.
                    val allImages = FolderItem()
                    allImages.path = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 196)
                    // Int.MIN_VALUE as text, "-2147483648".
                    allImages.name = "${Int.MIN_VALUE}"
                    //先添加“全部”这个相册
                    add(allImages)
                    try {
                        // 获取 Bucket 中所有图片 Image
                        context.contentResolver.query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, typeFilter.projection, null, null,
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 188)
                        )
                            ?.use { cursor ->
                                cursor.moveToFirst()
                                // The body runs for the row moveToFirst positioned on before
                                // moveToNext is checked.
                                do {
                                    item = typeFilter.loadImageInfo(context, cursor)
                                    // Deduplication depends on FolderItem's equality and scans the
                                    // whole list for every row, so n rows cost about n²
                                    // comparisons. The all-images entry is part of the list being
                                    // scanned.
                                    if (!this@apply.contains(item)) {
                                        if (allImages.cover.isNullOrEmpty()) {
                                            allImages.cover = item.cover
                                        }
                                        add(item)
                                    }
                                } while (cursor.moveToNext())
                            }
                    } catch (e: Exception) {
                        // The failure is only logged; folders collected before the exception stay
                        // in the list.
                        Log.d(
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 12),
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 102) + e.message
                        )
                    }
                }
            }
            val videoFolders = ArrayList<FolderItem>()
            videoFolders.apply {
                //获取视频文件夹
                MediaQuery.instance.run {
                    // Unlike the image pass, this entry is added only inside the loop or the
                    // catch, never up front.
                    val allVideo = FolderItem()
                    allVideo.bucketId = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 58)
                    allVideo.path = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 168)
                    allVideo.name = "${Int.MIN_VALUE}"
                    try {
                        // 获取 Bucket 中所有 Video
                        context.contentResolver.query(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, entityMapper.projection, null, null,
                            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 140)
                        )
                            ?.use { cursor ->
                                cursor.moveToFirst()
                                do {
                                    item = entityMapper.loadVideoInfo(context, cursor)
                                    // The entry is added when its cover is first filled. Video
                                    // rows themselves never become folder entries; only their
                                    // cover is used.
                                    if (allVideo.cover.isNullOrEmpty()) {
                                        // 全部动态播放第一个视频的封面
                                        allVideo.cover = item.cover
                                        add(allVideo)
                                    }
                                } while (cursor.moveToNext())
                            }
                    } catch (e: Exception) {
                        // If the query failed before any cover was set, the entry is still added
                        // so the UI gets an all-videos folder.
                        if (allVideo.cover.isNullOrEmpty()) {
                            // 没有找到可用视频，依然返回全部视频给 UI 兜底展示
                            add(allVideo)
                        }
                        Log.d(
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 221),
                            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 26) + e.message
                        )
                    }
                }
            }
            // Order is fixed: image entries first, then the video entry.
            folders.addAll(
                ArrayList<FolderItem>().apply {
                    addAll(imageFolders)
                    addAll(videoFolders)
                }
            )
        }
        // Runs after the IO context has been left, on the caller's dispatcher.
        buckets.value = folders
    }

    /**
     * Every matching branch dereferences bucketId with !!, so a null bucketId throws there. An
     * unrecognised param only logs and posts an empty list.
     */
    suspend fun getMediaData(
        context: Context,
        bucketId: String?,
        page: Int,
        pageSize: Int,
        param: String
    ) {
        val list = ArrayList<MediaItem>()
        withContext(Dispatchers.IO) {
            when (param) {
                //仅通过 loadItems 加载
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 114) ->
                    MediaQuery.instance.queryItemsAsync(context, bucketId!!, page, pageSize).also { result ->
                        list.addAll(result)
                    }
                //仅通过 queryItems 加载
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 6) ->
                    MediaQuery.instance.queryItems(context, bucketId!!, page, pageSize).also { result ->
                        list.addAll(result)
                    }
                //两种查询结果一起加载
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 46) -> {
                    // The two queries run one after the other. Their results are concatenated with
                    // queryItems first, and items returned by both are not merged.
                    val result1 = MediaQuery.instance.queryItems(context, bucketId!!, page, pageSize)
                    val result2 = MediaQuery.instance.queryItemsAsync(context, bucketId, page, pageSize)
                    result1?.run { list.addAll(result1) }
                    result2?.run { list.addAll(result2) }
                }
                else -> {
                    // The list stays empty on this path, so media still receives an empty list
                    // below.
                    LogUtil.log(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 208),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 26)
                    )
                }
            }
        }
        // Posted even when empty, which clears any previous page shown from media.
        media.value = list
    }



}
