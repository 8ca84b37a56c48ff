/*
 * Reacts to each observed Boolean by either revealing the included text and marking it shown in
 * the fragment's view model, or hiding the included layout.
 */
package app.envelopetest.ui.observer

import android.view.View

import androidx.lifecycle.Observer

import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

import app.common.text.builder.util.TextBuilderUtil

class EnvelopeTestObserver<T>(val fragment: EnvelopeTestFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (TextBuilderUtil.isTrue(byteArrayOf(), 115, value)) {
            fragment.viewModel.textShown = true
            fragment.bindingOf().includeLayout.textView.visibility = View.VISIBLE
        }else {
            // Hides the whole included layout only if its text is currently shown
            if (fragment.bindingOf().includeLayout.textView.visibility == View.VISIBLE) {
                // Only the root is hidden here, and the true branch makes only the text view
                // visible, so once hidden the root stays invisible; textShown also stays true.
                fragment.bindingOf().includeLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
