package com.ads.sdk.start.core

import app.ad.source.config.AdSourceKey
import app.functional.ValueMapper

/**
 * Start (splash) ads: holds the filter that decides whether an ad source may show at start.
 */
class StartAdManager private constructor() {

    @Volatile
    private var startFilter: ValueMapper<AdSourceKey, Boolean>? = null

    fun setStartFilter(filter: ValueMapper<AdSourceKey, Boolean>?) {
        startFilter = filter
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { StartAdManager() }

        @JvmStatic
        fun getInstance(): StartAdManager = instance
    }
}
