/*
 * Click handler that, when the fragment's collapsible header is offset, scrolls the selected
 * page's list to its first item and re-expands the header.
 */
package app.magic.observer

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import app.magic.databinding.CameraBinding
import app.photo.editor.magic.databinding.MagicFragmentTabBinding

class ScrollToTopClickListener(val fragment: MagicCameraFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val layoutParams = fragment.binding.headerLayout.layoutParams
        val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            // Only act when the header is offset and there is a page to reset
            if (behavior.topAndBottomOffset != 0 && fragment.items.size > 0) {
                // selectedIndex must be a valid index into items, and that item must be a
                // MagicTabFragment, or this line throws.
                val pageData = fragment.items[fragment.selectedIndex] as MagicTabFragment

                (pageData.binding as MagicFragmentTabBinding).recyclerView.scrollToPosition(0)
                // Setting the offset to zero moves the header back to its resting position.
                behavior.topAndBottomOffset = 0
            }
        }
    }
}
