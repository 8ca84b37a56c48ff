/*
 * Sends a gender-swap request for one image through the shared lottery session and posts the
 * parsed result to resultData. The request holds the image path, a label and a single item
 * carrying the gender id. The raw text reply is parsed by Gson into an ApiResponse using the type
 * from SwapGenderType.
 */
package app.camera.result.vm

import app.lottery.sdk.service.LotteryManager
import app.magic.camera.api.client.SwapGenderType
import app.magic.camera.api.client.model.SwapGenderItem
import app.magic.camera.api.client.model.SwapGenderRequest
import app.magic.camera.api.client.model.SwapGenderResult
import app.magic.camera.api.response.ApiResponse
import app.text.build.core.StringBuilders
import app.text.decode.core.StringDecoder
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import java.lang.reflect.Type
import shared.codec.TextCodec

suspend fun MagicCameraResultViewModel.reqSwapGender(genderId:Long,imagePath:String) {
    val lotteryInit = LotteryManager.getInstance()
    // init must run before session is read, since the session is taken from this manager.
    lotteryInit.init()
    val request = SwapGenderRequest()
    val item = SwapGenderItem()
    item.setGenderId(genderId)
    request.setImagePath(imagePath)
    request.setLabel(TextCodec.decode(byteArrayOf(),79))
    // The request carries exactly one item, wrapping the given gender id.
    request.setItems(arrayOf(item))
    // 调用接口
    val lotterySession = lotteryInit.session!!
    var response:String = ""
    try {
        val typeToken: Type = SwapGenderType(lotterySession).type
        response = lotterySession.internalRequest(request, StringDecoder.decode(byteArrayOf(),219))
        // The type token preserves the generic ApiResponse<SwapGenderResult> shape for Gson.
        val imageItems: ApiResponse<SwapGenderResult> = lotterySession.gson.fromJson(response, typeToken)
        val headPortraitResult: SwapGenderResult = imageItems.data
        resultData.postValue(headPortraitResult.value())
    } catch (jsonE: JsonSyntaxException) {
        val error1Builder = StringBuilder()
        StringBuilders.appendDecodedWith(byteArrayOf(), 181, error1Builder, response)
        // The message joins the raw response, still empty if no reply arrived, with the parser's
        // own message.
        throw TencentCloudSDKException(error1Builder.append(StringDecoder.decode(byteArrayOf(),117)).append(jsonE.message).toString())
    }
}
