package app.camera.core.api.client

import app.camera.core.api.response.ResponseWrapper
import app.lottery.sdk.service.session.AppState
import com.google.gson.reflect.TypeToken

/** Type of the age-change reply, for the session's Gson. */
class ResultTypeToken(client: AppState) : TypeToken<ResponseWrapper>()
