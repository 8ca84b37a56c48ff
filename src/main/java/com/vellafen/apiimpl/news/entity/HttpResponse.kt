package com.vellafen.apiimpl.news.entity

/** A news server reply: its payload. */
class HttpResponse<T> {
    var data: T? = null
}
