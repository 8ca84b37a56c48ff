/*
 * ARouter provider interface exposing an isActive flag, a CompletionListener config and an
 * active(enabled) setter.
 */
package com.tz.gg.pipe.kl

import app.routing.core.nav.CompletionListener as PageLoader
import com.alibaba.android.arouter.facade.template.IProvider

interface KL : IProvider {

  val isActive: Boolean

  val config: PageLoader

  fun active(enabled: Boolean)
}
