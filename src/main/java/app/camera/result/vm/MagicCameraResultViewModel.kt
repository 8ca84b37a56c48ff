package app.camera.result.vm

import app.lottery.sdk.service.LotteryManager
import app.camera.core.api.client.ResultTypeToken
import app.camera.core.api.client.model.AgeResult
import app.camera.core.api.client.model.RequestBuilder
import app.camera.core.api.client.model.RequestItem
import app.camera.core.api.response.ResponseWrapper
import app.common.base.BaseViewModel
import app.util.builder.codec.impl.BuilderDecoder
import app.util.strings.codec.impl.StringDecoder
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import androidx.lifecycle.MutableLiveData
import common.text.TextDecoder
import kotlinx.coroutines.Dispatchers
import com.mc.cpyr.lib_camera.FaceType
import kotlinx.coroutines.CoroutineExceptionHandler

class MagicCameraResultViewModel : BaseViewModel() {
    val resultData: MutableLiveData<String> = MutableLiveData()

    /** A failed request (network, bad reply) gives an empty result, which the page offers to retry. */
    private val failure = CoroutineExceptionHandler { _, _ -> resultData.postValue("") }

    init {
        requestLoading.addSource(resultData) { requestLoading.value = null }
    }

    /**
     * Asks the cloud for the [type] effect on [image] (Base64): [id] is the chosen style's value (the age, or the
     * gender to swap to). The result (Base64, empty on failure) comes in [resultData]; [requestLoading] is set meanwhile.
     */
    fun startFace(type: FaceType, image: String, id: Long) {
        requestLoading.value = ""
        when (type) {
            FaceType.CARTOON -> launchOn(Dispatchers.IO + failure) { reqCartoonPic(image) }
            FaceType.SWAP_GENDER -> launchOn(Dispatchers.IO + failure) { reqSwapGender(id, image) }
            else -> changeAgePic(id, image)
        }
    }

    fun changeAgePic(
        id: Long,
        path: String
    ) {
        launchOn(Dispatchers.IO + failure) {
            LotteryManager.getInstance().apply {
                init()
                val reqParams = RequestBuilder().apply {
                    setPath(path)
                    setType(StringDecoder.decode(byteArrayOf(), 99))
                    val item = RequestItem().apply {
                        setId(id)
                    }
                    setItems(arrayOf(item))
                }

                val client = session!!
                var respText = ""
                val respData: ResponseWrapper
                // Malformed JSON in the API response is reported as an SDK error
                try {
                    val type = ResultTypeToken(client).type
                    respText = client.internalRequest(
                        reqParams,
                        StringDecoder.decode(byteArrayOf(), 102)
                    )
                    respData = client.gson.fromJson(respText, type)
                } catch (e: JsonSyntaxException) {
                    val builder = StringBuilder()
                    BuilderDecoder.appendDecoded(byteArrayOf(), 37, builder, respText)
                    throw TencentCloudSDKException(
                        builder.append(TextDecoder.decode(byteArrayOf(), 54)).append(e.message).toString()
                    )
                }

                resultData.postValue(respData.response.getResult())
            }

        }
    }
}
