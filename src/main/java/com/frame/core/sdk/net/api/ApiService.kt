package com.frame.core.sdk.net.api

import com.google.gson.Gson
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryBean
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/** The game config server: a config is read by its key under [baseUrl]. */
class ApiService {

    /** The config server's address (a setting: the server can't be had). */
    var baseUrl: String = ""

    private val client = OkHttpClient()

    fun getConfig(key: String): Observable<LotteryBean> = Observable.fromCallable {
        client.newCall(Request.Builder().url(baseUrl + key).build()).execute().use {
            Gson().fromJson(it.body!!.string(), LotteryBean::class.java)
        }
    }.subscribeOn(Schedulers.io())

    companion object {
        private val sInstance by lazy { ApiService() }

        @JvmStatic
        fun getInstance(): ApiService = sInstance
    }
}
