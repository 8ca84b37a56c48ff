/*
 * Compresses one image with Luban into an app cache folder, then turns the output into a rotated,
 * optionally mirrored Bitmap inside a FaceSample. compress() chooses and creates the folder and
 * hands control to Luban's listener callbacks. Each resultData update is posted to the main
 * dispatcher: null on start or failure, and Success on completion.
 */
package app.background.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import app.card.model.FaceSample
import app.cache.ImageUtils
import app.cache.LogProvider
import app.framework.AppComponentHolder
import app.base.core.lib.data.result.ListResult
import app.support.builder.codec.TextBuilderUtil
import app.support.text.codec.strings.StringDecoder
import com.mc.cpyr.lib_camera.FaceType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oooooOo.ooOO00OO.o00Oo
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * @Description : 图片压缩
 */
class CompressTask(private val viewModel: EditLiveData, private val context: Context, private val path: String, private val rotation: Int, private val mirror: Int) {
    fun compress() {
        // The external app files dir is used when the storage state equals the decoded constant or
        // primary external storage is not removable; otherwise a decoded suffix is appended to the
        // internal filesDir path.
        val cachePath = if (StringDecoder.decode(byteArrayOf(), 91) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            AppComponentHolder.baseAppComponent.context().getExternalFilesDir("")?.absolutePath + o00Oo.o0o00oO0(byteArrayOf(), 114)
        } else {
            TextBuilderUtil.appendDecoded(byteArrayOf(), 19, StringBuilder().append(AppComponentHolder.baseAppComponent.context().filesDir.absolutePath))
        }
        val file = File(cachePath)
        // Luban writes into this folder, so it is created, with any missing parents, before
        // compression.
        if (!file.exists()) {
            file.mkdirs()
        }
        Luban.with(context)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(cachePath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // LiveData.setValue must run on the main thread, so the reset to null is
                    // launched on Dispatchers.Main.
                    GlobalScope.launch(Dispatchers.Main) {
                        viewModel.resultData.setValue(null)
                        LogProvider.logger.d(StringDecoder.decode(byteArrayOf(), 51))
                    }
                }

                override fun onSuccess(file: File?) {
                    LogProvider.logger.d("${StringDecoder.decode(byteArrayOf(), 126)}${file?.path}${o00Oo.o0o00oO0(byteArrayOf(), 171)}${file?.length()}")
                    val bitmap = if (file != null && file.exists()) {
                        val matrix = Matrix()
                        // The rotation is undone by turning the opposite way, and a mirror value
                        // of 0 then also flips horizontally.
                        matrix.postRotate(-rotation.toFloat())
                        if (mirror == 0) {
                            matrix.postScale(-1.0f, 1.0f)
                        }
                        val source: Bitmap = BitmapFactory.decodeFile(file.path)
                        var width = source.width
                        var height = source.height
                        // 宽高超过 2000 时按 0.8 倍逐步缩小
                        while (height > 2000 || width > 2000) {
                            // Example: 3000x2000 becomes 2400x1600, then 1920x1280, where both
                            // sides are at most 2000 and the loop stops.
                            width = (width * 0.8f).toInt()
                            height = (height * 0.8f).toInt()
                        }
                        // Takes the width x height region from the top-left of source and applies
                        // the matrix with filtering.
                        Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
                    } else {
                        // A null or missing output file yields a null bitmap, yet the result below
                        // is still published as Success.
                        null
                    }
                    LogProvider.logger.d("${StringDecoder.decode(byteArrayOf(), 222)}${bitmap?.width}${StringDecoder.decode(byteArrayOf(), 216)}${bitmap?.height}")

                    val base = ImageUtils.bitmapToBase64(bitmap)
                    val faceSample = FaceSample(file?.path, bitmap, base, FaceType.BACK_CHILDHOOD)

                    GlobalScope.launch(Dispatchers.Main) {
                        viewModel.resultData.setValue(ListResult.Success(faceSample))
                    }
                }

                override fun onError(e: Throwable?) {
                    // Failure resets resultData to null, the same value observers see at start.
                    GlobalScope.launch(Dispatchers.Main) {
                        viewModel.resultData.setValue(null)
                        LogProvider.logger.d("${o00Oo.o0o00oO0(byteArrayOf(), 203)}${e?.message}")
                    }
                }
            }).launch()
    }
}
