package app.magic.camera.api.client

import app.lottery.sdk.service.session.AppState
import app.magic.camera.api.client.model.CartoonResult
import app.magic.camera.api.response.ApiResponse
import com.google.gson.reflect.TypeToken

/** Type of the cartoon reply, for the session's Gson. */
class CartoonType(client: AppState) : TypeToken<ApiResponse<CartoonResult>>()
