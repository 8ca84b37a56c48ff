package app.lottery.sdk.service.client

/** The cloud API's credential: the key id and the secret key the session is opened with. */
class CloseClickListener(val secretId: String, val secretKey: String)
