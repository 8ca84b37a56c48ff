package app.base.storage.config

/** One kept config reply: a signature of its JSON (empty when nothing is kept), when it was stored, and the JSON. */
class ConfigResponse(val signature: String, val timestamp: Long = 0L, val payload: String = "")
