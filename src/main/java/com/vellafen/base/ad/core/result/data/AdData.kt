package com.vellafen.base.ad.core.result.data

/** The data an ad request answers with. */
open class AdData
