package app.background.cloud.api

import app.background.cloud.api.model.SegmentResult
import app.background.cloud.response.ResponseWrapper
import app.lottery.sdk.service.session.AppState
import com.google.gson.reflect.TypeToken

/** Type of the portrait cut-out reply, for the session's Gson. */
class ConfigTypeToken(client: AppState) : TypeToken<ResponseWrapper<SegmentResult>>()
