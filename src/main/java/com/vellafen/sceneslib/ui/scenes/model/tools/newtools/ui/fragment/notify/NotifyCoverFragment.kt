package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager

import notification.relay.NotificationRelayService as NotifyListenerService

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.framework.AppComponentHolder as AppComponents
import app.storage5.EventReporter
import com.common.base.ui.fragment.page.PageLoader
import lib.scenes.tools.databinding.NotifyFragmentCoverBinding
import app.notify.fragment.NotifyDialogFragment
import lib.scenes.tools.notify.feature.module.page.ui.helper.permission.NotifyPermissionChecker
import lib.util.action.fragment.core.guard.ActionHelper

@Route(path = "/new_tools/notify/cover")
class NotifyCoverFragment : PageLoader() {

    private val viewModel by lazy { NotifyDialogFragment() }

    var awaitingLogin: Boolean = false

    fun closeNotification() {
        if (isAdded) {
            ScenesManager.getInstance().startScene(requireContext(), 31)
            requireActivity().finish()
        }
    }

    override fun initLayout() {
        val context = requireContext()
        val packageManager = context.packageManager
        // Disable and re-enable the listener component
        packageManager.setComponentEnabledSetting(
            ComponentName(context, NotifyListenerService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            ComponentName(context, NotifyListenerService::class.java),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        if (NotifyPermissionChecker.isGranted(AppComponents.baseAppComponent.appContext())) {
            closeNotification()
        }
        (binding as NotifyFragmentCoverBinding).openBtn.setOnClickListener {
            ActionHelper.with(this@NotifyCoverFragment).execute(Runnable {
                viewModel.showForResult(
                    childFragmentManager,
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 183)
                ).subscribeBy(onNext = {
                    if (NotifyPermissionChecker.isGranted(AppComponents.baseAppComponent.appContext())) {
                        closeNotification()
                    } else {
                        val appContext = AppComponents.baseAppComponent.appContext()
                        try {
                            val intent = Intent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 5))
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            appContext.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            try {
                                val intent = Intent()
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.component = ComponentName(
                                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 119),
                                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 67)
                                )
                                intent.putExtra(
                                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 14),
                                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 174)
                                )
                                appContext.startActivity(intent)
                            } catch (e1: Exception) {
                                e1.printStackTrace()
                                Toast.makeText(
                                    appContext,
                                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 158),
                                    Toast.LENGTH_SHORT
                                ).show()
                                e.printStackTrace()
                            }
                        }
                        awaitingLogin = true
                        // Waits until notification access is granted, then leaves this page
                        scope.launch(Dispatchers.Main) {
                            while (!NotifyPermissionChecker.isGranted(AppComponents.baseAppComponent.appContext())) {
                                delay(1000)
                            }
                            closeNotification()
                        }
                    }
                })
            })
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return NotifyFragmentCoverBinding.inflate(inflater, group, false)
    }

    override fun onResume() {
        super.onResume()
        if (awaitingLogin) {
            if (!NotifyPermissionChecker.isGranted(AppComponents.baseAppComponent.appContext())) {
                awaitingLogin = false
                if (isAdded) {
                    EventReporter.instance.logEventWithValue(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 233),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 213)
                    )
                    EventReporter.instance.logEvent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 59))
                    requireActivity().finish()
                }
            }
        }
    }
}
