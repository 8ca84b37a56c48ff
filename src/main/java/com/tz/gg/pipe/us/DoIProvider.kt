/*
 * ARouter provider interface with one no-argument execute call that returns nothing.
 */
package com.tz.gg.pipe.us

import com.alibaba.android.arouter.facade.template.IProvider

interface DoIProvider : IProvider {
    fun execute()
}
