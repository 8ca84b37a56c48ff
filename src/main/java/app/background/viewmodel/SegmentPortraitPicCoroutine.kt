/*
 * Sends a SegmentRequest carrying the picture path through the LotteryManager session, parses the
 * JSON reply into a wrapped SegmentResult, and posts its result path to the view model's errorText
 * live data.
 */
package app.background.viewmodel

import app.background.cloud.api.ConfigTypeToken
import app.background.cloud.api.model.SegmentRequest
import app.background.cloud.api.model.SegmentResult
import app.lottery.sdk.service.LotteryManager
import app.lottery.sdk.service.session.AppState
import app.background.cloud.response.ResponseWrapper
import app.common.text.util.TextBuilderUtil
import com.google.gson.JsonSyntaxException
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException
import java.lang.reflect.Type
import strings.codec.StringCodec

suspend fun segmentPortraitPic(viewModel: EditLiveData, picPath: String) {
    val manager = LotteryManager.getInstance()
    // The manager is initialised before its session is read.
    manager.init()
    val request = SegmentRequest()
    request.setPicPath(picPath)
    // Throws NullPointerException if the manager still has no session.
    val client: AppState = manager.session!!
    // Declared outside the try so the catch block can put the raw reply text into its error
    // message.
    var rspStr = ""
    // Malformed JSON in the raw response is reported as an SDK error
    val rsp: ResponseWrapper<SegmentResult> = try {
        // The Type comes from the client's token so Gson can build the generic wrapper.
        val type: Type = ConfigTypeToken(client).type
        rspStr = client.internalRequest(request, StringCodec.decode(byteArrayOf(), 200))
        client.gson.fromJson(rspStr, type)
    } catch (e: JsonSyntaxException) {
        val builder = StringBuilder()
        TextBuilderUtil.appendDecoded(byteArrayOf(), 145, builder, rspStr)
        // The message is the builder's content, then a decoded string, then the Gson error
        // message; other exceptions propagate unchanged.
        throw TencentCloudSDKException(builder.append(StringCodec.decode(byteArrayOf(), 183)).append(e.message).toString())
    }
    val segmentResult: SegmentResult = rsp.response
    viewModel.errorText.postValue(segmentResult.resultPath)
}
