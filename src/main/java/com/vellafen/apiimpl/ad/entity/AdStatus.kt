package com.vellafen.apiimpl.ad.entity

/**
 * Ad state inside the loading pipeline. Callers branch on the ordinal:
 * 3 loaded, 4 load end, 5 shown, 8 and later release the loader.
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOAD_FAILED,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    CLICK,
    REWARD,
    CLOSE,
    SHOW_FAILED,
    ERROR;

    /** The state as the app's screens know it; null for the pipeline's own states. */
    fun toApiStatus(): com.vellafen.api.biz.ad.entity.ad.AdStatus? = when (this) {
        LOAD_SUCCESS -> com.vellafen.api.biz.ad.entity.ad.AdStatus.LOAD_SUCCESS
        LOAD_END -> com.vellafen.api.biz.ad.entity.ad.AdStatus.LOAD_END
        SHOW_SUCCESS -> com.vellafen.api.biz.ad.entity.ad.AdStatus.SHOW_SUCCESS
        SHOW_FAILED -> com.vellafen.api.biz.ad.entity.ad.AdStatus.SHOW_FAILED
        CLICK -> com.vellafen.api.biz.ad.entity.ad.AdStatus.CLICK
        REWARD -> com.vellafen.api.biz.ad.entity.ad.AdStatus.REWARD
        CLOSE -> com.vellafen.api.biz.ad.entity.ad.AdStatus.CLOSE
        ERROR -> com.vellafen.api.biz.ad.entity.ad.AdStatus.ERROR
        else -> null
    }
}
