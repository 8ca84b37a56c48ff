/*
 * Asks the shared lottery session to cartoonize the picture at the given URL and posts the parsed
 * result to the view model's resultData. The request is sent as raw text, then Gson turns it into
 * an ApiResponse using the type from CartoonType.
 */
package app.camera.result.vm

import app.lottery.sdk.service.LotteryManager
import app.magic.camera.api.client.CartoonType
import app.magic.camera.api.client.model.CartoonPicRequest
import app.magic.camera.api.client.model.CartoonResult
import app.magic.camera.api.response.ApiResponse
import app.text.build.core.StringBuilders
import app.text.decode.core.StringDecoder
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import java.lang.reflect.Type
import shared.codec.TextCodec

suspend fun MagicCameraResultViewModel.reqCartoonPic(picUrl: String) {
    val lotteryInit = LotteryManager.getInstance()
    // init must run before session is read, since the session is taken from this manager.
    lotteryInit.init()
    val request = CartoonPicRequest()
    request.setUrl(picUrl)
    request.setType(TextCodec.decode(byteArrayOf(),12))
    // 调用接口
    val lotterySession = lotteryInit.session!!
    var response: String = ""
    try {
        val typeToken: Type = CartoonType(lotterySession).type
        response = lotterySession.internalRequest(request, TextCodec.decode(byteArrayOf(),71))
        // The type token gives Gson the generic ApiResponse<CartoonResult> shape, which a plain
        // class argument would lose.
        val imageItems: ApiResponse<CartoonResult> = lotterySession.gson.fromJson(response, typeToken)
        val headPortraitResult: CartoonResult = imageItems.data
        // postValue is used so the result can be delivered from a coroutine running off the main
        // thread.
        resultData.postValue(headPortraitResult.value())
    } catch (jsonE: JsonSyntaxException) {
        val error1Builder = StringBuilder()
        // The message embeds the raw response text, which is still empty if the request never
        // returned.
        StringBuilders.appendDecodedWith(byteArrayOf(), 175, error1Builder, response)
        throw TencentCloudSDKException(error1Builder.append(StringDecoder.decode(byteArrayOf(),251)).append(jsonE.message).toString())
    }
}
