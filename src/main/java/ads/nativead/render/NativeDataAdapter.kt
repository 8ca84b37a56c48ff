package ads.nativead.render

import android.view.View
import android.view.ViewGroup
import app.functional.PairConsumer
import com.vimedia.ad.nat.NativeData

/**
 * Registers the rendered ad container and its clickable views with the SDK's native content.
 */
class NativeDataAdapter(private val data: NativeData) : PairConsumer<ViewGroup, List<View>> {
    override fun consume(container: ViewGroup, clickViews: List<View>) {
        data.registerView(container, clickViews)
    }
}
