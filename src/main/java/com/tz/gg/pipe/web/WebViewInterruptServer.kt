/*
 * Declares a routable service that maps a page name to a web client listener, or to null when
 * there is none.
 */
package com.tz.gg.pipe.web

import android.content.res.Resources
import app.web2.WebClientListener
import com.alibaba.android.arouter.facade.template.IProvider

interface WebViewInterruptServer : IProvider {
    @Throws(Resources.NotFoundException::class)
    fun findInterruptPage(pageName: String): WebClientListener?
}
