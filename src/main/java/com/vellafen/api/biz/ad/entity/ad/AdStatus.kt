package com.vellafen.api.biz.ad.entity.ad

/**
 * Ad state reported to the app's screens. Callers branch on the ordinal:
 * 3 shown, 4 show failed, 6 closed, 7 error.
 */
enum class AdStatus {
    NORMAL,
    LOAD_SUCCESS,
    LOAD_END,
    SHOW_SUCCESS,
    SHOW_FAILED,
    CLICK,
    CLOSE,
    ERROR,
    REWARD,
}
