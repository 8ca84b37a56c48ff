package app.config.online

/** A request for the config kept under [key]. */
class ConfigRequest(val key: String)
