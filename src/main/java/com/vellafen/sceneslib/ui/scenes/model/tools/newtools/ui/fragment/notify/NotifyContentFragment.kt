package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.AlbumGuideLayouts
import app.notification.state.NotificationTracker
import app.notify.fragment.ClearSelectionClickListener
import app.notify.fragment.EditModeClickListener
import app.notify.fragment.NotifyContentLambda
import app.notify.ui.list.CameraPresenter
import app.notify.viewmodel.DialogShareViewModel
import com.common.base.ui.fragment.page.PageLoader

/**
 * The notifications held back from the chosen apps: rows are picked one by one or all at once (edit
 * button), the clean button cancels them.
 */
class NotifyContentFragment : PageLoader() {

    val adapter by lazy { CameraPresenter() }

    val contentModel by lazy { ViewModelProvider(this).get(DialogShareViewModel::class.java) }

    val mModel: ViewModel get() = contentModel

    val mBinding: ViewDataBinding get() = binding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<AlbumGuideLayouts>(inflater, R.layout.notify_fragment_content, container, false)
    }

    override fun initLayout() {
        val views = binding as AlbumGuideLayouts
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = adapter
        views.editButton.setOnClickListener(EditModeClickListener(this))
        views.bottomBar.setOnClickListener(ClearSelectionClickListener(this))
        adapter.onSelectionChanged = NotifyContentLambda(this)
        contentModel.cleanButtonState.observe(viewLifecycleOwner) { views.bottomBar.isEnabled = it }
        adapter.setList(NotificationTracker.trackedItems())
        NotificationTracker.liveEvents.observe(viewLifecycleOwner) { adapter.setList(it.items) }
    }
}
