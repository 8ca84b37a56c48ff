/*
 * Reacts to each observed value, which must be a list, by setting the holder fragment's share and
 * remove buttons to a dimmed state or a normal state through ViewFlagSetter and alpha.
 */
package app.cleanup.sort

import app.dispatch.ValueObserver
import app.text.view.ViewFlagSetter

class ListEmptyObserver<T>(private val holder: CleanDocumentFragment) : ValueObserver {
    /**
     * The cast throws if value is null or not a List, so this observer must only be attached to a
     * list-valued source.
     */
    override fun onChanged(value: Any?) {
        // An empty list dims both labels, a filled one restores them
        if ((value as List<*>).isEmpty()) {
            val titleView = CleanDocumentFragment.bindingOf(this.holder).shareButton
            // The empty branch passes false and alpha 0.5; the filled branch passes true and alpha
            // 1.0.
            ViewFlagSetter.setFlag(byteArrayOf(), 131, titleView, false)
            CleanDocumentFragment.bindingOf(this.holder).shareButton.alpha = 0.5f
            val subtitleView = CleanDocumentFragment.bindingOf(this.holder).removeButton
            ViewFlagSetter.setFlag(byteArrayOf(), 38, subtitleView, false)
            CleanDocumentFragment.bindingOf(this.holder).removeButton.alpha = 0.5f
        } else {
            val titleView = CleanDocumentFragment.bindingOf(this.holder).shareButton
            ViewFlagSetter.setFlag(byteArrayOf(), 124, titleView, true)
            CleanDocumentFragment.bindingOf(this.holder).shareButton.alpha = 1.0f
            val subtitleView = CleanDocumentFragment.bindingOf(this.holder).removeButton
            ViewFlagSetter.setFlag(byteArrayOf(), 102, subtitleView, true)
            CleanDocumentFragment.bindingOf(this.holder).removeButton.alpha = 1.0f
        }
    }
}
