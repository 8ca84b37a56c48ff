/*
 * Hosts a ViewPager2 of background-category pages with a TabLayout, registered under an ARouter
 * path. The view model is scoped to the activity, so it is shared with other fragments in the same
 * activity. onCreateView inflates the binding through the base class, loads data only when the
 * permission check passes, wires the action button and observes bgTypesData for the lifetime of
 * the view. initLayout sets up the pager adapter and builds the tabs, with labels taken from
 * titles. The permission check runs again on every resume to keep the permission banner current.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator

import app.framework.baseAppComponent
import com.basic.lib.core.permission.PermissionUtil
import com.mc.cpyr.base.fragment.BaseVmFragment
import app.camera.result.vm.ChangeBgMainViewModel as SharedViewModel
import app.bg.viewpager.BgListObserver
import app.bg.viewpager.BgPagerAdapter
import app.bg.viewpager.TabSelectListener
import app.bg.viewpager.ViewClickHandler
import androidx.fragment.app.Fragment
import com.mc.cpyr.molule_change_background.databinding.ChangeBgActivityMainBinding

@Route(path = "/change/background/bg")
class BgMainFragment: BaseVmFragment<ChangeBgActivityMainBinding, SharedViewModel>() {

    /**
     * Scoped to the activity, not the fragment; NewInstanceFactory needs the view model to have a
     * no-argument constructor.
     */
    val viewModel: SharedViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(SharedViewModel::class.java)
    }

    val mediaItems: MutableList<Fragment> by lazy { ArrayList<Fragment>() }
    /**
     * Starts empty; the tab mediator reads it by position.
     */
    val titles: MutableList<String> by lazy { ArrayList<String>() }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initLayout() {
        val fragmentAdapter = BgPagerAdapter(this, requireActivity())
        val viewPager = getBinding().viewPager
        viewPager.run {
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit=2
            // ViewPager2 will not save or restore its own state, such as the current page.
            isSaveEnabled=false
            adapter = fragmentAdapter
        }

        // getOrNull leaves a tab's text null rather than throwing when titles is shorter than the
        // page count.
        TabLayoutMediator(getBinding().tabLayout, viewPager, true, true) { tab, position ->
            tab.text = titles.getOrNull(position)
        }.attach()
        val onTabSelectedListener = TabSelectListener()
        getBinding().tabLayout.addOnTabSelectedListener(onTabSelectedListener)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return ChangeBgActivityMainBinding.inflate(inflater, parent, false)
    }

    override fun provideViewModel(): SharedViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.title = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 80)
    }

    /**
     * Returns true and hides the permission layout when permission is held; otherwise shows it,
     * displays a short toast and returns false.
     */
    fun checkPermission(): Boolean {
        val context = requireContext()
        if (PermissionUtil.hasPermission(context)) {
            getBinding().llPermission.visibility = View.GONE
        } else {
            getBinding().llPermission.visibility = View.VISIBLE
            Toast.makeText(
                baseAppComponent.context(),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 26),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }


    override fun onResume() {
        super.onResume()
        // The result is ignored here, so only the banner's visibility is refreshed; data is not
        // loaded again.
        checkPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class creates the binding here, so getBinding can only be called after this
        // line.
        val root = super.onCreateView(inflater, container, savedInstanceState)

        if (checkPermission()){
            viewModel.loadData()
        }
        getBinding().layoutInclude.btnAction.setOnClickListener(ViewClickHandler(this))
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.bgTypesData.observe(viewLifecycleOwner, BgListObserver<Any?>(this))
        return root

    }
}
