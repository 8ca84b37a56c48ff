/*
 * Fills SearchResultFragment's autowired field from its arguments. inject fetches the router's
 * serialization service, casts the target to SearchResultFragment, and reads searchKey as a string
 * from the fragment's argument bundle.
 */
package com.vellafen.module.quavilor.ui.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import support.codec.StringDecoder

class `SearchResultFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchResultFragment

        // Throws if the fragment was created without an argument bundle, because of the non-null
        // assertion.
        substitute.searchKey = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 73))
    }
}
