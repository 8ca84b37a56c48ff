package app.lottery.sdk.service.config

/** The cloud API's client settings, as the manager holds them. */
class LotteryConfig
