/*
 * Shows a page built from the shared view model's config: title, description and button text, up
 * to four items in a four-column grid, and a finger animation on the button once the button has
 * been laid out. When the view first becomes visible and the config is not a NavigationSections,
 * the pending callback receives false and is cleared. Otherwise ConfirmClickListener later
 * delivers true. The finger guide view is kept in a field so onDestroyView can remove it.
 */
package app.ui.scenes.preapk

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.tz.gg.zz.utils.FingerHelper

import app.functional.PairConsumer

import app.cache.disk.binding.LogFactory

import app.cache.clean.NavigationSections

import app.ad.splash.flow.AuthViewModel

import app.recycler.adapter.DocumentAdapter

import app.ui.scenes.item.PreApkItemVB

import app.catalog.store.entries.AppInfo

import com.common.base.ui.fragment.page.PageLoader

class PreApkScenesFragment : PageLoader() {
    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewDataBinding =
        LogFactory.inflate(layoutInflater, viewGroup, false)

    companion object {
        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 202)
        }
    }

    /**
     * Set from outside this class; each path that invokes it sets it to null right after, so one
     * assignment fires once.
     */
    var pendingCallback: PairConsumer<Fragment, Boolean>? = null


    /**
     * Scoped to the activity, so the config and params are shared with others that use the same
     * activity.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[AuthViewModel::class.java]
    }

    val adapter by lazy {
        DocumentAdapter().apply { register(AppInfo::class, PreApkItemVB()) }
    }


    override fun onFirstVisible() {
        super.onFirstVisible()
        val config = viewModel.config
        if (config !is NavigationSections) {
            pendingCallback?.consume(this, false)
            pendingCallback = null
        } else {
            (binding as LogFactory).titleView.setText(viewModel.config.cachedScope.name)
            (binding as LogFactory).descView.setText(viewModel.config.cachedScope.label)

            (binding as LogFactory).button.setText(viewModel.config.cachedScope.description)
            val button: View = (binding as LogFactory).button
            // A button that is laid out with no layout pending has its final position, so the
            // animation can be placed now; otherwise LayoutChangeListener waits for the next
            // layout pass.
            if (button.isLaidOut && !button.isLayoutRequested) {
                if (isVisible) {
                    fingerGuide = fingerHelper.showFingerAnimation(
                        (binding as LogFactory).container,
                        (binding as LogFactory).button,
                        widthDp = 130f
                    )
                }
            } else {
                button.addOnLayoutChangeListener(LayoutChangeListener(this))
            }
            val items = config.items()
            if (items != null) {
                if (o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.ooO000O(
                        byteArrayOf(), 207, (binding as LogFactory).recyclerView
                    ) == null
                ) {
                    (binding as LogFactory).recyclerView.setAdapter(adapter)
                }
                // At most four items are shown.
                val itemsToUse = if (items.size < 4) {
                    items
                } else {
                    // Keeps only the first four items, so seven items yield indices 0 to 3.
                    items.subList(0, 4)
                }
                adapter.setData(itemsToUse)
                adapter.notifyDataSetChanged()
            }
        }
        (binding as LogFactory).recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 4))
        (binding as LogFactory).button.setOnClickListener(ConfirmClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the finger guide view stored by onFirstVisible or LayoutChangeListener.
        fingerHelper.removeFromParent(fingerGuide)
    }

    var fingerGuide: View? = null
    val fingerHelper by lazy {
        FingerHelper(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 74),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 56),
            true,
            this
        )
    }
}
