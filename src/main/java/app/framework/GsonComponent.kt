package app.framework

import com.google.gson.Gson

private val appGson by lazy { Gson() }

/** The app's shared Gson (callers ask the app component for it). */
fun BaseAppComponent.gson(): Gson = appGson

val BaseAppComponent.gson: Gson get() = appGson
