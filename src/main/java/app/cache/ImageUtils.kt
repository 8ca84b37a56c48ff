/*
 * Turns bitmaps into Base64 text and saves them as full-quality JPEG images in shared storage.
 * saveToGallery2 builds a time-based file name, picks a relative folder depending on
 * StorageCompat.useScopedStorage(), and creates that folder under the external storage root. It
 * then switches to the IO dispatcher and writes the image by one of two routes, chosen by SDK
 * version: straight to a file followed by a broadcast, or through a new MediaStore row. All
 * logging goes through LogProvider.logger.
 */
package app.cache

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage.media.compat.StorageCompat
import app.util.builder.internal.TextBuilderUtil
import app.util.text.codec.internal.StringDecoder
import textcipher.runtime.StringCipher

object ImageUtils {

    private val tag = StringDecoder.decode(
        byteArrayOf(),
        139
    )

    /** Chuyển Bitmap sang Base64 String */
    fun bitmapToBase64(bitmap: Bitmap?): String {
        // A null bitmap writes nothing, so the result is the Base64 of zero bytes. Base64.DEFAULT
        // wraps the output with line breaks.
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            byteArrayOutputStream.flush()
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }
    }

    /** Lưu ảnh Bitmap vào thư viện ảnh */
    suspend fun saveToGallery2(context: Context, bitmap: Bitmap): Boolean {
        // The builder holds a decoded prefix followed by System.currentTimeMillis() before being
        // passed to appendDecoded. Two calls in different milliseconds therefore get different
        // names, while two calls in the same millisecond get the same one.
        var fileName =
                    TextBuilderUtil.appendDecoded(
                        byteArrayOf(),
                        171,
                        StringBuilder()
                            .append(StringCipher.decode(
                                byteArrayOf(),
                                203
                            ))
                            .append(System.currentTimeMillis())
                    )
        // With scoped storage the path starts at DIRECTORY_PICTURES. Otherwise it is DCIM, a
        // separator and a subfolder. That subfolder is the first of two decoded names that exists
        // as a directory inside DCIM on external storage. If neither exists, the DIRECTORY_DCIM
        // constant itself is used.
        val imgPath =
            if (StorageCompat.useScopedStorage()) {
                  TextBuilderUtil.appendDecoded(
                      byteArrayOf(),
                      36,
                      StringBuilder()
                          .append(android.os.Environment.DIRECTORY_PICTURES)
                          .append(File.separator)
                  )
            } else {
                      """${android.os.Environment.DIRECTORY_DCIM}${File.separator}${
                        File(
                            android.os.Environment.getExternalStorageDirectory().absolutePath,
                            android.os.Environment.DIRECTORY_DCIM
                        ).run {
                            if (exists() && File(this, StringDecoder.decode(
                                    byteArrayOf(),
                                    238
                                )).exists()) {
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    25
                                )
                            } else if (exists() && File(this, StringCipher.decode(
                                    byteArrayOf(),
                                    77
                                )).exists()) {
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    209
                                )
                            } else {
                                android.os.Environment.DIRECTORY_DCIM
                            }
                        }
                    }"""
            }
        // The folder is created here for both branches, before the SDK check below decides whether
        // it is used.
        val myDir = Environment.getExternalStorageDirectory().let {
            File(it.absolutePath, imgPath).apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        }

        // imgFile is written only on the pre-Q route; the MediaStore route uses it just for the
        // log line above.
        var imgFile = File(myDir, fileName)
        LogProvider.logger.log(StringCipher.decode(
            byteArrayOf(),
            147
        )+imgFile)
        var isSaved = false
        // isSaved is set inside the block and read after withContext returns, which happens only
        // once the block has finished.
        withContext(Dispatchers.IO) {
                // The write route depends on SDK_INT alone, separately from the useScopedStorage()
                // test that chose the folder.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    LogProvider.logger.log(StringDecoder.decode(
                        byteArrayOf(),
                        221
                    )+imgFile)
                    // use closes the stream even if compress throws; such an exception leaves this
                    // function instead of producing false.
                    FileOutputStream(imgFile).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    }
                    context.sendBroadcast(Intent(StringCipher.decode(
                        byteArrayOf(),
                        181
                    ),
                        Uri.fromFile(imgFile)))
                    isSaved = true
                } else { // SDK >= 29: lưu qua MediaStore
                    // The row gets five decoded or computed columns; fileName supplies the value
                    // of the second one.
                    val values = ContentValues()
                    values.put(
                        StringDecoder.decode(
                            byteArrayOf(),
                            57
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            34
                        )
                    )
                    values.put(
                        StringDecoder.decode(
                            byteArrayOf(),
                            156
                        ),
                        fileName
                    )
                    values.put(
                        StringCipher.decode(
                            byteArrayOf(),
                            175
                        ),
                        StringCipher.decode(
                            byteArrayOf(),
                            240
                        )
                    )
                    values.put(
                        StringCipher.decode(
                            byteArrayOf(),
                            102
                        ),
                        StringCipher.decode(
                            byteArrayOf(),
                            194
                        )
                    )
                    values.put(
                        StringCipher.decode(
                            byteArrayOf(),
                            148
                        ),
                        StringDecoder.decode(
                            byteArrayOf(),
                            217
                        )
                    )
                    // insert returns null when no row could be created, and then nothing is
                    // written.
                    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    if (uri == null) {
                        isSaved = false
                    } else {
                        // If openOutputStream returns null, the !! throws a NullPointerException
                        // out of this function.
                        context.contentResolver.openOutputStream(uri).use { fos ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos!!)
                        }
                        isSaved = true
                    }
                }
        }
        return isSaved
    }
}
