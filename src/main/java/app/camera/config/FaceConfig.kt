/*
 * Keeps process-wide camera face state in a singleton that any caller may read or write: counters,
 * the current FaceType, a selected index and a LiveData of face samples. showFaceTip reads the
 * current type, logs its value, then sends one tracking event named by the camera, so type should
 * be set first.
 */
package app.camera.config

import app.base.core.lib.data.result.ListResult
import app.cache.LogProvider
import app.card.model.FaceSample
import app.strings.codec.bytes.core.ByteStringDecoder
import app.proxy.cache.EventDispatcher
import com.mc.cpyr.lib_camera.FaceType
import androidx.lifecycle.MutableLiveData
import common.text.StringDecoder

object FaceConfig {

       var sessionCount = 0
       var type: FaceType = FaceType.BACK_CHILDHOOD
       var selectedIndex = -1


       val callbacks: MutableLiveData<ListResult<FaceSample>> =
           MutableLiveData()

       fun showFaceTip(cameraName:String) {
           LogProvider.logger.logError(
               StringDecoder.decode(byteArrayOf(), 231) + type.value
           )
           // 按人脸类型的序号上报不同的事件参数
           when(type.ordinal) {
               // Cases follow FaceType ordinals, so reordering that enum's constants changes which
               // event is sent; ordinals above 3 send nothing.
               0 -> EventDispatcher.dispatchEvent(cameraName, mapOf(StringDecoder.decode(byteArrayOf(), 94) to StringDecoder.decode(byteArrayOf(), 182)))
               1 -> EventDispatcher.dispatchEvent(cameraName, mapOf(ByteStringDecoder.decode(byteArrayOf(), 196) to StringDecoder.decode(byteArrayOf(), 10)))
               2 -> EventDispatcher.dispatchEvent(cameraName, mapOf(StringDecoder.decode(byteArrayOf(), 61) to StringDecoder.decode(byteArrayOf(), 229)))
               3 -> EventDispatcher.dispatchEvent(cameraName, mapOf(StringDecoder.decode(byteArrayOf(), 177) to StringDecoder.decode(byteArrayOf(), 221)))
           }
       }

}
