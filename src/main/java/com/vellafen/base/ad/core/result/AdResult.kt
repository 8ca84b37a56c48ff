package com.vellafen.base.ad.core.result

/** The result of an ad request, carrying its data. */
open class AdResult<T>
