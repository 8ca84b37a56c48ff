package com.mc.cpyr.module_magic_camera.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.camera.result.vm.ChangeBgMainViewModel
import app.magic.databinding.CameraBinding
import app.magic.observer.ButtonVisibilityListener
import app.magic.observer.LayoutScrollObserver
import app.magic.observer.MagicPagerAdapter
import app.magic.observer.ScrollToTopClickListener
import app.magic.observer.TabPagerObserver
import com.google.android.material.tabs.TabLayout

/** The magic-camera page: a header over one page of effect templates per type, with a back-to-top button. */
class MagicCameraFragment : Fragment() {

    lateinit var binding: CameraBinding

    /** The template pages, one per type. */
    val items = ArrayList<Any>()

    var pagerAdapter: MagicPagerAdapter? = null

    var selectedIndex = 0

    val viewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scrollTopButton.setOnClickListener(ScrollToTopClickListener(this))
        binding.headerLayout.addOnOffsetChangedListener(ButtonVisibilityListener(this))
        viewModel.bgData.observe(viewLifecycleOwner, LayoutScrollObserver<Any?>(this))
        viewModel.bgTypesData.observe(viewLifecycleOwner, TabPagerObserver<Any?>(this))
    }

    /** Marks a tab's title as selected or not. */
    fun updateTabStyle(tab: TabLayout.Tab?, selected: Boolean) {
        val title = tab?.customView?.tag as TextView? ?: return
        title.isSelected = selected
        title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
