/*
 * Compresses a captured face image and publishes it as a FaceSample. compress picks a target
 * directory under app storage, creates it if needed and hands the image to Luban. The listener
 * sets FaceConfig.callbacks to null on start. On success it rotates and optionally mirrors the
 * compressed file into a Bitmap and posts a ListResult.Success holding the path, bitmap, Base64
 * text and FaceConfig.type. On error it sets callbacks back to null, and each write to callbacks
 * is launched on the main dispatcher.
 */
package app.camera.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.framework.AppComponentHolder
import app.base.core.lib.data.result.ListResult
import app.card.model.FaceSample
import app.cache.ImageUtils
import app.cache.LogProvider
import app.text.builder.append.TextBuilderUtil
import app.text.decode.bytes.core.ByteDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import textcodec.strings.StringDecoder
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * rotation is in degrees and is undone by rotating the opposite way. A mirror of 0 adds a
 * horizontal flip, and any other value leaves the image unflipped.
 */
class CameraFaceCompress(private val context: Context, private val imagePath:String, private val rotation:Int, private val mirror: Int){
    fun compress(){

        // If the decoded string equals the external storage state, or external storage is not
        // removable, the target is the app's external files dir plus a decoded suffix; otherwise
        // it is the internal filesDir.
        val PATH = if (StringDecoder.decode(byteArrayOf(),42) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            AppComponentHolder.baseAppComponent.context().getExternalFilesDir("")?.absolutePath + StringDecoder.decode(byteArrayOf(),1)
        }else{
            var sb: StringBuilder = StringBuilder();
            sb.append(AppComponentHolder.baseAppComponent.context().filesDir.absolutePath)
            // Appends the decoded suffix to the builder and returns the whole path
            TextBuilderUtil.decodeAppend(byteArrayOf(),225,sb)
        }

        val f = File(PATH)

        // Luban writes its output into PATH, so the directory must exist before launch.
        if (!f.exists()) {
            f.mkdirs()
        }

        //Compress the image with the compress library
        Luban.with(context).load(imagePath)
            .ignoreBy(100)
            .setTargetDir(PATH)
            .setCompressListener(object : OnCompressListener {
                // Observers see null from here until success posts a sample.
                override fun onStart() {
                    GlobalScope.launch(Dispatchers.Main){
                        FaceConfig.callbacks.value = null
                        LogProvider.logger.log(StringDecoder.decode(byteArrayOf(),75))
                    }
                }

                override fun onSuccess(file: File?) {
                    LogProvider.logger.log(StringDecoder.decode(byteArrayOf(),156) + file?.path + ByteDecoder.decode(byteArrayOf(),171) + file?.length())
                    val rotate = rotation
                    val mirror = mirror
                    //矫正图片角度
                    val matrix = Matrix()
                    // The rotation comes before the optional flip, so a rotation of 90 turns the
                    // image by -90 degrees and then mirrors it across the vertical axis.
                    matrix.postRotate((-rotate).toFloat())
                    val bitmap = if (file != null && file.exists()) {
                        if (mirror == 0){
                            //翻转图片
                            matrix.postScale(-1.0f, 1.0f)
                        }
                        val bmpOriginal = BitmapFactory.decodeFile(file.path)
                        // Passing the matrix makes createBitmap return a new, transformed bitmap,
                        // and filter true smooths the resampled pixels.
                        Bitmap.createBitmap(bmpOriginal,
                                0,
                                0,
                                bmpOriginal.width,
                                bmpOriginal.height,
                                matrix,
                                true)
                    } else {
                        // Without a file a sample is still posted, with a null bitmap and a null
                        // path.
                        null
                    }
                    val base64 = ImageUtils.bitmapToBase64(bitmap)
                    val path = file?.path
                    val funDataSource = FaceSample(path,bitmap,base64,FaceConfig.type)
                    GlobalScope.launch(Dispatchers.Main){
                        FaceConfig.callbacks.value = ListResult.Success(funDataSource)
                    }
                }

                // A failure leaves callbacks at null, the same value set in onStart, and logs the
                // message.
                override fun onError(e: Throwable?) {
                    GlobalScope.launch(Dispatchers.Main){
                        FaceConfig.callbacks.value = null
                        LogProvider.logger.log(ByteDecoder.decode(byteArrayOf(),124) + e?.message)
                    }
                }
            }).launch()
    }
}
