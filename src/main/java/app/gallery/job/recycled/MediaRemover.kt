/*
 * Moves one gallery item into a recycle directory. execute copies the file there, then removeItem
 * deletes the original through the content resolver and reports a RemoveStatus back. The holder's
 * value must be a MediaItem whose name holds the file path; anything else ends the task with no
 * work done. Removal runs only after a successful copy, and only a REMOVED result writes a
 * RecycledMedia row holding the new path, the marker state and the current time. The constructor
 * callback receives the status from removeItem's onResult, so when it fires depends on that
 * method's branches.
 */
package app.gallery.job.recycled

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.lib.common.base.util.log.AppLog
import app.gallery.base.AppContext
import app.gallery.data.entity.MediaItem as RecycledMedia
import app.gallery.task.Task
import app.media.images.ImageMediaStore
import app.media.images.MediaIndexer
import app.gallery.model.MediaItem
import app.gallery.viewmodel.MediaRepository
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

/**
 * context also launches the system consent dialog, which happens only when it is an Activity;
 * callback may be null, in which case statuses are dropped.
 */
class MediaRemover(private val request: Task.Holder, val context: Context, private val callback: ((RemoveStatus) -> Unit)?) : Task {

    companion object {
        init {
            // Decoded at class load; the result is not used
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 168)
        }
    }

    /**
     * Every normal return yields true, including when the holder has no MediaItem, the item has no
     * name, or the copy fails; these failures show only in the log.
     */
    override fun execute(): Boolean {
        Log.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 127))
        val item: MediaItem? = request.value as? MediaItem
        item ?: return true
        val path = item.name ?: return true
        val appContext = AppContext.getContext()
        // A NullPointerException from the storage query becomes an empty state, which fails the
        // comparison below and leads to the non-external fallback.
        val externalStorageState: String = try {
            Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ""
        }
        // Directory on external storage, only when it is mounted and access is granted
        val externalDir: File? = run {
            if (o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 79) == externalStorageState
                && appContext.checkCallingOrSelfPermission(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 115)) == PackageManager.PERMISSION_GRANTED) {
                val baseDir = File(File(Environment.getExternalStorageDirectory(),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 158)),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 177))
                val appDir = File(File(baseDir, appContext.packageName), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 82))
                // The directory tree is made on first use; if mkdirs fails, the external choice is
                // dropped and root falls back to the cache directory.
                if (!appDir.exists()) {
                    if (!appDir.mkdirs()) {
                        Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 208),
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 68))
                        return@run null
                    }
                    // A failure to create this file inside the new directory is logged but does
                    // not stop the directory from being used.
                    try {
                        File(appDir, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 111)).createNewFile()
                    } catch (e: IOException) {
                        Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 79),
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 159))
                    }
                }
                // Final target subdirectory; an existing one is reused, and a failed mkdirs yields
                // null, as in the case above.
                val dir = File(appDir, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 39))
                if (!dir.exists() && !dir.mkdirs()) {
                    Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 36),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 96))
                    null
                } else {
                    dir
                }
            } else {
                null
            }
        }
        // Root preference order: the external directory, then the app cache directory, then a path
        // built from a fixed prefix and the package name.
        val root = externalDir ?: appContext.cacheDir ?: run {
            val fallbackPath = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 39,
                StringBuilder().append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 199)).append(appContext.packageName))
            Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 31),
                String.format(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 17), fallbackPath))
            File(fallbackPath)
        }
        // The file name is whatever follows the last forward or back slash. For
        // "/sdcard/DCIM/img.jpg", lastIndexOf('/') is 12 and '\\' gives -1, so the substring
        // starts at 13 and yields "img.jpg". A path with no separator gives max(-1, -1) + 1 = 0
        // and keeps the whole string.
        val name = root.absolutePath + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 105) +
            path.substring(max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1)
        var copied = false
        name?.let {
            Log.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 140),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 155) + it)
            // item.name was already checked non-null as path above, so the assertion holds here.
            var oldPath: String = item.name!!
            var newPath: String = it
            try {
                val oldFile = File(oldPath)
                // A missing, non-regular or unreadable source leaves copied false, so removal is
                // skipped and the original stays in place.
                if (oldFile.exists() && oldFile.isFile && oldFile.canRead()) {
                    val fileInputStream = FileInputStream(oldPath)    //读入原文件
                    val fileOutputStream = FileOutputStream(newPath)
                    // Streams the file in 1024-byte chunks and writes only byteRead bytes each
                    // time; a 2500-byte file takes reads of 1024, 1024 and 452 before read returns
                    // -1.
                    val buffer = ByteArray(1024)
                    var byteRead: Int = 0
                    while (-1 != fileInputStream.read(buffer).also { byteRead = it }) {
                        fileOutputStream.write(buffer, 0, byteRead)
                    }
                    fileInputStream.close()
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    copied = true   //copy success
                }
            } catch (e: Exception) {
                // Any exception during the copy is logged with its message and leaves copied
                // false.
                Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 117),
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 72) + e.message)
            }
            Log.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 152),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 210) + copied)
            // The original is removed only once a full copy exists at newPath.
            if (copied) {
                removeItem(item) {
                    when (it) {
                        RemoveStatus.REMOVED -> {
                            // state records which marker the item carries, checking B before A; an
                            // item with neither stores null.
                            val state = when {
                                item.containsMarkerB() -> oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 173)
                                item.containsMarkerA() -> o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 120)
                                else -> null
                            }
                            val repository = MediaRepository(GalleryDataBase.instanceLazy.value.galleryDao)
                            // mediaId is asserted non-null here; the row keeps the original
                            // modification date and uses the current time as the removal time.
                            repository.insert(RecycledMedia(item.mediaId!!, newPath, item.dateModified, state, System.currentTimeMillis()))
                            callback?.invoke(it)
                        }
                        // Here callback runs first, then the original path is deleted straight
                        // from the file system: a regular file with delete, anything else with
                        // deleteRecursively. Failures only go to AppLog, and no repository row is
                        // written.
                        RemoveStatus.REJECT_BY_PERMISSION -> {
                            callback?.invoke(it)
                            val originalPath = item.name
                            if (originalPath != null) {
                                val originalFile = File(originalPath)
                                if (originalFile.isFile) {
                                    try {
                                        originalFile.delete()
                                    } catch (e: Exception) {
                                        AppLog.log("FileUtils deleteFile failed,file=" + originalPath)
                                    }
                                } else {
                                    try {
                                        originalFile.deleteRecursively()
                                    } catch (e: IOException) {
                                        AppLog.log("FileUtils deleteFile-dir failed,file=" + originalPath)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Deletes the item's MediaStore row by id, using the images URI when marker B is present and
     * the MediaIndexer URI otherwise. When the name is null or empty nothing is deleted and
     * onResult is never called.
     */
    fun removeItem(item: MediaItem, onResult: (RemoveStatus) -> Unit) {
        val ctx = context
        val path = item.name
        if (item.containsMarkerB()) {
            val loader = ImageMediaStore()
            if (!path.isNullOrEmpty()) {
                val contentResolver = ctx.applicationContext.contentResolver
                // mediaId must be non-null; appending it to the collection URI makes the delete
                // target a single row.
                val uri = ContentUris.withAppendedId(loader.getImageContentUri(), item.mediaId!!)
                try {
                    contentResolver.delete(uri, null, null)
                    Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 161),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 86) + item.name)
                } catch (securityException: Exception) {
                    // On Android Q and later, a RecoverableSecurityException carries a consent
                    // intent. It is launched with request code 100 and the item name in the
                    // options bundle, and the caller is told REJECT_BY_PERMISSION.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (securityException is RecoverableSecurityException) {
                            if (ctx is Activity) {
                                val deleteParams = Bundle()
                                deleteParams.putString(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 86), item.name)
                                ctx.startIntentSenderForResult(securityException.userAction.actionIntent.intentSender,
                                    100, null, 0, 0, 0, deleteParams)
                                onResult(RemoveStatus.REJECT_BY_PERMISSION)
                            }
                        }
                    }
                    Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 64),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 118) + item.name)
                    // The early return skips the REMOVED report below, so a failure in this branch
                    // reports at most REJECT_BY_PERMISSION.
                    return
                }
                // Reached only when delete did not throw; the returned row count is not checked.
                onResult(RemoveStatus.REMOVED)
            }
        } else {
            val loader = MediaIndexer()
            if (!path.isNullOrEmpty()) {
                // Unlike the images branch, this one uses ctx's own resolver rather than the
                // application context's.
                val contentResolver = ctx.contentResolver
                val uri = ContentUris.withAppendedId(loader.contentUri, item.mediaId!!)
                try {
                    contentResolver.delete(uri, null, null)
                    Log.d(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 220),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 74) + item.name)
                } catch (securityException: Exception) {
                    // The consent intent is launched with request code 100 and no options bundle;
                    // when ctx is not an Activity, no status is reported.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && securityException is RecoverableSecurityException) {
                        if (ctx is Activity) {
                            ctx.startIntentSenderForResult(
                                securityException.userAction.actionIntent.intentSender,
                                100, null, 0, 0, 0, null)
                            onResult(RemoveStatus.REJECT_BY_PERMISSION)
                        }
                    } else {
                        onResult(RemoveStatus.REMOVED)
                    }
                    Log.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 152),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 151) + item.name)
                    return
                }
                onResult(RemoveStatus.REMOVED)
            }
        }
    }
}
