package app.camera.result.vm

import app.lottery.sdk.service.LotteryManager
import app.camera.core.api.client.ResultTypeToken
import app.camera.core.api.client.model.AgeResult
import app.camera.core.api.client.model.RequestBuilder
import app.camera.core.api.client.model.RequestItem
import app.camera.core.api.response.ResponseWrapper
import app.camera.core.base.viewmodel.BaseViewModel
import app.util.builder.codec.impl.BuilderDecoder
import app.util.strings.codec.impl.StringDecoder
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import app.dispatch.MutableValue
import common.text.TextDecoder
import kotlinx.coroutines.Dispatchers

class MagicCameraResultViewModel : BaseViewModel() {
    val resultData: MutableValue<String> = MutableValue()

    fun changeAgePic(
        id: Long,
        path: String
    ) {
        launch(Dispatchers.IO) {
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

                val client = session
                var respText = ""
                val respData: ResponseWrapper
                // Malformed JSON in the API response is reported as an SDK error
                try {
                    val type = ResultTypeToken(client).type
                    respText = client.request(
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

                resultData.postValue((respData.response as AgeResult).getResult())
            }

        }
    }
}
