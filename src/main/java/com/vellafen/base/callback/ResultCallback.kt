package com.vellafen.base.callback

/** A pending request that answers with a result; destroyed with the ad that made it. */
interface ResultCallback<T> {
    fun destroy()
}
