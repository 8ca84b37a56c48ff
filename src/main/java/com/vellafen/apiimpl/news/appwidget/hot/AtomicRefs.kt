package com.vellafen.apiimpl.news.appwidget.hot

import java.util.concurrent.atomic.AtomicReference

/** The held value, or [init]'s value set in its place when none is held yet. */
fun <T> AtomicReference<T>.getOrInit(init: () -> T): T {
    get()?.let { return it }
    val created = init()
    return if (compareAndSet(null, created)) created else get()
}
