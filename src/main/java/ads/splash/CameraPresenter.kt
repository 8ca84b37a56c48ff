package ads.splash

import android.os.Handler
import android.os.Looper
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.functional.ValueConsumer

/**
 * Hands each ad state on to the caller's consumer on the main thread.
 */
class CameraPresenter(
    private val consumer: ValueConsumer<AdStateResult<AdSlot>>
) : ValueConsumer<AdStateResult<AdSlot>> {

    override fun accept(t: AdStateResult<AdSlot>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            consumer.accept(t)
        } else {
            Handler(Looper.getMainLooper()).post { consumer.accept(t) }
        }
    }
}
