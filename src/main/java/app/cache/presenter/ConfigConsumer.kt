/*
 * Turns a JSON string result into configState and pageCount. An empty string, or a config from a
 * different day, yields defaultConfig with 30 pages. Otherwise the parsed config and its maxPages
 * are used, for example 30 pages unless the stored JSON set another value.
 */
package app.cache.presenter

import app.anim.fly.DateUtils
import app.cache.model.PageConfig
import app.framework.AppComponentHolder
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

class ConfigConsumer<T>(private val presenter: CachePresenter) : o0o0O0oo<T>{
     override fun accept(t: T) {
         // The cast throws ClassCastException if T is not a String.
         val json = t as String

         if (json.isNotEmpty()){
             val another = AppComponentHolder.baseAppComponent.gson().fromJson(json,PageConfig::class.java)

             if (DateUtils.isDifferentDay(another.timestamp)){  //不同日
                 presenter.configState.oOO0Oo00(presenter.defaultConfig())
                 presenter.pageCount.oOO0Oo00(30)
             }else {
                 presenter.configState.oOO0Oo00(another)
                 presenter.pageCount.oOO0Oo00(another.maxPages)
             }
         }else {
             presenter.configState.oOO0Oo00(presenter.defaultConfig())
             presenter.pageCount.oOO0Oo00(30)
         }
     }
 }
