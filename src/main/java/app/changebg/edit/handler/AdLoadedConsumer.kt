package app.changebg.edit.handler

import app.functional.CloseClickListener
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdLoadedConsumer<T>(
    private val callback: () -> Unit,
) : CloseClickListener {

    override fun accept(value: Any) {
        val status = value as AdStatus?
        if (status != null && status.ordinal == 6) {
            callback()
        }
    }
}
