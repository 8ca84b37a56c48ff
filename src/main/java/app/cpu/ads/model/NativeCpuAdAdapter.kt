/*
 * Presents a NativeCpuAd as a list item, mapping its fields to display slots and reporting an
 * impression on bind.
 */
package app.cpu.ads.model

import android.view.View
import app.lib.common.core.util.log.Logger
import app.cache.disk.ImageUrlAction
import app.cache.disk.ListItem
import app.cache.disk.ViewAction

class NativeCpuAdAdapter(name: String, val source: NativeCpuAd
) : ListItem(name) {
    /**
     * Built once at construction, so later changes to imageList are not seen; a null list gives no
     * actions.
     */
    private val tags = source.imageList?.map { url -> ImageUrlAction(url) } ?: emptyList()
    override val title: CharSequence get() = source.publishDate
    /**
     * Null category and url become empty strings.
     */
    override val footer: String get() = source.category ?: ""
    override val subtitle: String get() = source.url ?: ""
    override val actions: List<ViewAction> get() = tags
    override fun onBind(target: Any?) {
        val element = target as? View
        // Impressions are reported only for View targets; null or other targets are ignored.
        if (element != null) {
            source.cpuData.onImpression(element)
            Logger.tag(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87))
                .debug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 88))
        }
    }
    override val summary: CharSequence get() = source.source
    override val description: String get() = source.display ?: ""
    override val hint: CharSequence get() = source.title
}
