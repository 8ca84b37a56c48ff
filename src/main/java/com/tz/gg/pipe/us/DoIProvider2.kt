/*
 * ARouter provider interface with one handle call that accepts any object.
 */
package com.tz.gg.pipe.us

import com.alibaba.android.arouter.facade.template.IProvider

interface DoIProvider2 : IProvider {
    fun handle(any: Any)
}
