package app.lottery.sdk.service.session

import app.lottery.sdk.service.client.CloseClickListener

/** A session with the cloud API: the credential it signs with and the region it talks to. */
class AppState(val credential: CloseClickListener, val region: String)
