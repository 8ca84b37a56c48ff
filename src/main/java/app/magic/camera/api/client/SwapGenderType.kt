package app.magic.camera.api.client

import app.lottery.sdk.service.session.AppState
import app.magic.camera.api.client.model.SwapGenderResult
import app.magic.camera.api.response.ApiResponse
import com.google.gson.reflect.TypeToken

/** Type of the gender-swap reply, for the session's Gson. */
class SwapGenderType(client: AppState) : TypeToken<ApiResponse<SwapGenderResult>>()
