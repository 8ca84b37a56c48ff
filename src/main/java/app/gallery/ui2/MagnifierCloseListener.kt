/*
 * Click handler that finishes the activity hosting the given fragment.
 */
package app.gallery.ui2

import android.view.View
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class MagnifierCloseListener(private val fragment: MagnifierFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }
}
