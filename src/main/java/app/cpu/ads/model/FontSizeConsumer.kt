/*
 * Applies the user's font size setting to the outer holder's value when a view is accepted.
 */
package app.cpu.ads.model

import android.view.View
import lib.ui.font.FontSizeSettings
import com.baidu.mobads.sdk.api.CpuLpFontSize
import io.reactivex.rxjava3.functions.Consumer

class FontSizeConsumer constructor(private val holder: CpuFeedSource.Holder) : Consumer<View> {
    override fun accept(view: View) {
        // Maps the stored font size level to the landing page font size
        holder.outer.valueLazy.value!!.fontSize = when (FontSizeSettings.getCurrent().getLevel()) {
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
    }
}
