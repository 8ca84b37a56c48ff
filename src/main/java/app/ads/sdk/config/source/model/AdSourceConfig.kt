package app.ads.sdk.config.source.model

/** The ad-source config the server sends. */
class AdSourceConfig
