/*
 * Hosts a hot-news fragment in the activity's content area and passes it a query taken from the
 * intent. Data is initialised at startup and again on every new intent, so each query shows a
 * fresh fragment.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import lib.crypt.bundle.core.BundleFactory
import lib.crypt.text.core.impl.StringDecoder
import app.storage.util.FragmentHelper
import permission.LogTag
import app.base3.BaseActivity
import app.hot.search.ui.HotNewsFragment

class HotNewsActivity : BaseActivity() {
    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 195)
        }
    }

    override fun setupBinding() {
    }

    override fun initView() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, initData would keep reading the extra from the intent that first
        // started the activity.
        setIntent(intent)
        initData(null)
    }

    override fun initData(bundle: Bundle?) {
        val query = intent?.getStringExtra(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 170)) ?: ""
        LogTag.info(StringDecoder.decode(byteArrayOf(), 94), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 86) + query)
        val from = StringDecoder.decode(byteArrayOf(), 210)
        // Each call creates a new fragment with an empty tag and shows it in android.R.id.content.
        FragmentHelper.showFragment(
            supportFragmentManager,
            HotNewsFragment().also {
                // The bundle comes from BundleFactory, and the same from value is then stored
                // again alongside the query.
                it.arguments = BundleFactory.create(byteArrayOf(), 80, from).also { p ->
                    p.putString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 116), from)
                    p.putString(StringDecoder.decode(byteArrayOf(), 69), query)
                }
            },
            android.R.id.content,
            ""
        )
    }

    override fun initObserver() {
    }
}
