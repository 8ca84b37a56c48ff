package app.proxy.cache.core.data.model

/** A config response as kept: its JSON text. */
class ConfigResponse(val configJson: String?)
