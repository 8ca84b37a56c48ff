/*
 * Disables and dims the fragment's clean and action buttons whenever the observed list is empty,
 * and makes them clickable again at full opacity otherwise.
 */
package app.cleanup.sort

import app.common.view.binding.ViewStateHelper
import app.dispatch.ValueObserver

class ListEmptyObserver2<T>(
    @JvmField val holder: ImageCleanFragment
) : ValueObserver {
    override fun onChanged(value: Any?) {
        // The cast throws if the value is not a List, null included.
        val mediaEntry = value as List<*>
        if (mediaEntry.isEmpty()) {
            val cleanBinding = ImageCleanFragment.bindingOf(holder).cleanButton
            cleanBinding.isClickable = false
            // Half opacity marks the disabled state; the else branch resets both buttons to 1.0.
            cleanBinding.alpha = 0.5f

            val documentBind = ImageCleanFragment.bindingOf(holder).actionButton
            documentBind.isClickable = false
            documentBind.alpha = 0.5f
        } else {
            val cleanBinding = ImageCleanFragment.bindingOf(holder).cleanButton
            cleanBinding.isClickable = true
            cleanBinding.alpha = 1.0f

            val documentBind = ImageCleanFragment.bindingOf(holder).actionButton
            // The action button is made clickable through ViewStateHelper, while the clean button
            // above is set directly.
            ViewStateHelper.applyClickable(byteArrayOf(), 201, documentBind, true)
            documentBind.alpha = 1.0f
        }
    }
}
