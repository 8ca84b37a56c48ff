/*
 * Builds, uploads and refreshes the paging configuration. defaultConfig supplies a fallback,
 * saveConfig serializes a config with Gson and posts it through CacheInit, and refresh picks
 * between the default and the held config by day. configState is filled from outside by
 * ConfigConsumer and ErrorConsumer, and both consumers log through view.
 */
package app.cache.presenter

import app.game.client.base.viewmodel.BaseViewModel
import app.anim.fly.DateUtils
import app.cache.init.CacheInit
import app.cache.model.PageConfig
import app.cache.model.PageConfig.PageRule
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog
import app.resource.ContentSourceWrapper
import oo000Oo.ooooO0O0.oOO0Oo00_2
import app.dispatch.O00O0_2

class CachePresenter : BaseViewModel() {
    //预取配置集合
    val configState: O00O0_2<PageConfig> = O00O0_2()
    //缓存进度
    val pageCount: O00O0_2<Int> = O00O0_2()
    //规则集合
    val rulesState: O00O0_2<MutableList<PageRule>> = O00O0_2()

    //缓存实体
    val resultState: O00O0_2<ContentSourceWrapper.Content<oOO0Oo00_2>> = O00O0_2()
    val cacheLoader by o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.o0ooO00o { CacheInit() }

    /**
     * Three rules, 1–5, 5–10 and 10–15, each with step 0 and not cached; the other fields keep
     * PageConfig defaults of enabled, 30, 30 and the current time.
     */
    fun defaultConfig() : PageConfig{
        val rules = ArrayList<PageRule>()
        rules.add(PageRule(1,0,5,false))
        rules.add(PageRule(5,0,10,false))
        rules.add(PageRule(10,0,15,false))
        return PageConfig(rules = rules)
    }

    /**
     * A null config does nothing. Otherwise the request is registered through addDisposable, and
     * its success and failure are only logged.
     */
    fun saveConfig(config: PageConfig?){
        config?.let {
            val json = AppComponentHolder.baseAppComponent.gson().toJson(config)

            addDisposable(cacheLoader
                .postConfig(json)
                .oooOoO0o(o0O000O.o00Oo.o00Oo.o00Oo.o0Ooo000.oOoOoOo.o00Oo())
                .oOOOO0O0({
                    view.d(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 97))
                }, {
                    view.e(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 199) + it.message)
                })
            )

        }

    }

    fun refresh(){
        // A held config from a different day is replaced by a new default before it is posted.
        // Otherwise the held value is posted, and saveConfig skips it if it is null.
        if (DateUtils.isDifferentDay(configState.oO0Ooo()?.timestamp)){  //不同日
            saveConfig(defaultConfig())
        }else {
            saveConfig(configState.oO0Ooo())
        }
    }

    /**
     * Looked up again on every access.
     */
    val view: AppLog.DebugLogger
        get() = AppLog.get(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 94))
}
