/*
 * Runs a camera preview screen. Each resume builds a new RenderThread and a CameraXController that
 * reports back to this fragment as settings, event and status listener. It then requests
 * permissions with a CameraStartAction that holds this fragment. Frames reach the render thread
 * through surfaceTextureListener, which posts the SurfaceTexture and its size changes to that
 * thread's handler. Buttons finish the activity, cycle the torch, switch cameras, request
 * permissions or start a capture by posting message 4. Pause unbinds the camera and clears the
 * shared SettingsHolder callback, and stop quits the thread's looper.
 */
package com.mc.cpyr.module_photo.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.camera.core.TorchState
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.ui.common.core.fragment.BaseBindingFragment
import app.photo.module.camera.R
import app.camera.preview.action.ActionResultHandler
import app.camera.preview.action.CameraStartAction
import app.camera.control.CameraCallback
import app.camera.control.CameraController
import app.camera.control.CameraEventListener
import app.camera.control.CameraSettingsListener
import app.camera.control.CameraStatus
import app.camera.control.CameraXController
import app.camera.control.SettingsHolder
import app.ui.databinding.CameraFragmentBinding
import app.photo.view.ScratchTextureView
import app.camera.config.FaceConfig
import app.photo.module.config.PhotoCFBackgroundColor
import app.cache.FragmentPermissions
import app.cache.LogProvider
import app.security.strings.codec.core.StringCodec
import app.proxy.cache.EventDispatcher as UserEventHandler
import app.clicks.setOnDebouncedClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mmkv.MMKV
import render.surface.RenderThread
import guard.strings.StringVault

@Route(path = "/photo/camera")
class CameraPreviewFragment : BaseBindingFragment(), CameraSettingsListener,
    CameraCallback, CameraEventListener, CameraStatus {

    /**
     * Default MMKV store, used by initLayout to raise counters each time the layout is set up.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * This field, settingsHolder and cameraController are first assigned in onResume, so any
     * handler that reads them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cameraThread: RenderThread
    lateinit var scratchTextureView: ScratchTextureView
    lateinit var settingsHolder: SettingsHolder
    lateinit var cameraController: CameraController

    @SuppressLint("RestrictedApi")
    override fun initLayout() {

        // Reads a counter that defaults to 1 and stores it plus one, so the first value saved is
        // 2. The read key and the write key each come from their own decode call.
        val launchCount = mmkv.decodeInt(StringCodec.decode(byteArrayOf(), 16), 1) + 1
        mmkv.encode(StringCodec.decode(byteArrayOf(), 81), launchCount)

        // Compares ordinals to pick a per-colour counter for the current FaceConfig type. Types
        // other than the four listed update no extra counter.
        when (FaceConfig.type.ordinal) {
            PhotoCFBackgroundColor.RED.ordinal -> {
                val launchCountRed = mmkv.decodeInt(StringCodec.decode(byteArrayOf(), 244), 1) + 1
                mmkv.encode(StringCodec.decode(byteArrayOf(), 164), launchCountRed)
            }

            PhotoCFBackgroundColor.BLUE.ordinal -> {
                val launchCountBlue = mmkv.decodeInt(StringVault.decode(byteArrayOf(), 201), 1) + 1
                mmkv.encode(StringCodec.decode(byteArrayOf(), 164), launchCountBlue)
            }

            PhotoCFBackgroundColor.WHITE.ordinal -> {
                val launchCountWhite = mmkv.decodeInt(StringCodec.decode(byteArrayOf(), 230), 1) + 1
                mmkv.encode(StringVault.decode(byteArrayOf(), 107), launchCountWhite)
            }

            PhotoCFBackgroundColor.AU.ordinal -> {
                val launchCountAU = mmkv.decodeInt(StringVault.decode(byteArrayOf(), 16), 1) + 1
                mmkv.encode(StringCodec.decode(byteArrayOf(), 216), launchCountAU)
            }

            else -> {}
        }
        (binding as CameraFragmentBinding).titleText.text = FaceConfig.type.value
        (binding as CameraFragmentBinding).switchButton.setOnDebouncedClick {
            // Logs the click, shows a face tip and finishes the host activity; activity is
            // null-checked in case the fragment is detached.
            UserEventHandler.logError(StringCodec.decode(byteArrayOf(), 205))
            FaceConfig.showFaceTip(StringVault.decode(byteArrayOf(), 25))
            activity?.finish()
        }
        (binding as CameraFragmentBinding).flipCameraButton.setOnDebouncedClick {
            UserEventHandler.logError(StringCodec.decode(byteArrayOf(), 204))
            // cycleTorchState returns the new state, which is only logged; the icon is then
            // refreshed from getTorchState instead.
            val newTorchState = cameraController.cycleTorchState()
            LogProvider.logger.logError(StringVault.decode(byteArrayOf(), 15) + newTorchState)
            updateTorchIcon()
        }
        (binding as CameraFragmentBinding).albumButton.setOnDebouncedClick {
            UserEventHandler.logError(StringCodec.decode(byteArrayOf(), 20))
            (binding as CameraFragmentBinding).captureButton.isEnabled = true
            cameraController.switchCamera()
        }
        (binding as CameraFragmentBinding).settingsButton.setOnDebouncedClick {
            UserEventHandler.logError(StringCodec.decode(byteArrayOf(), 2))
            // Requests an empty permission list, with the result going to ActionResultHandler
            // rather than to this fragment.
            FragmentPermissions.requestPermissions(
                this,
                permissions = arrayOf(),
                callback = ActionResultHandler
            )
        }
        (binding as CameraFragmentBinding).captureButton.setOnDebouncedClick {
            UserEventHandler.logError(StringCodec.decode(byteArrayOf(), 233))
            (binding as CameraFragmentBinding).captureButton.isEnabled = false
            LogProvider.logger.logError(StringVault.decode(byteArrayOf(), 18) + cameraController.frontFacing)
            cameraController.flashTorchOnce()
            // The flag is set while holding cameraThread.lock, before message 4 is posted, so it
            // is already true when the thread handles that message.
            synchronized(cameraThread.lock) {
                cameraThread.running = true
            }
            cameraThread.getHandler().sendEmptyMessage(4)
        }
        (binding as CameraFragmentBinding).backButton.setOnClickListener {
            UserEventHandler.logError(StringVault.decode(byteArrayOf(), 59))
            // Toggles the zoom bar between VISIBLE and INVISIBLE; INVISIBLE keeps its space in the
            // layout.
            if ((binding as CameraFragmentBinding).zoomSeekBar.visibility == View.VISIBLE) {
                (binding as CameraFragmentBinding).zoomSeekBar.visibility = View.INVISIBLE
            } else {
                (binding as CameraFragmentBinding).zoomSeekBar.visibility = View.VISIBLE
            }
        }
        (binding as CameraFragmentBinding).zoomSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps progress to a fraction, e.g. 50 gives 0.5 and 100 gives 1.0. The same
                // factor goes to both width and height of the shared layout.
                val scale: Float = (progress / 100f)
                settingsHolder.layout.width = scale
                settingsHolder.layout.height = scale
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = CameraFragmentBinding.inflate(inflater, container, false)

    companion object {
        private val DEFAULT_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        LogProvider.logger.logError(StringVault.decode(byteArrayOf(), 250))
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        LogProvider.logger.logError(StringCodec.decode(byteArrayOf(), 138))
        // Unbinding and clearing the callback stop SettingsHolder.shared from calling into a
        // paused fragment; onResume sets the callback again.
        cameraController.unbindCamera()
        settingsHolder.callback = null
    }

    /**
     * 进入相机
     */
    override fun onResume() {
        super.onResume()
        UserEventHandler.logError(StringVault.decode(byteArrayOf(), 24))
        LogProvider.logger.logError(StringCodec.decode(byteArrayOf(), 101))
        FaceConfig.showFaceTip(StringVault.decode(byteArrayOf(), 106))
        settingsHolder = SettingsHolder.shared
        // A thread left from an earlier resume has its looper quit before being replaced; the
        // isInitialized check covers the first resume.
        if (this::cameraThread.isInitialized) cameraThread.looper?.quitSafely()
        cameraThread = RenderThread(requireContext())
        // Holds the thread's monitor, the same one onStop takes before quitting the looper.
        synchronized(cameraThread) {
            if (!cameraThread.isAlive) {
                cameraThread.start()
            }
        }
        // The main executor makes the controller's callbacks run on the UI thread.
        cameraController =
            CameraXController(this@CameraPreviewFragment, ContextCompat.getMainExecutor(requireContext()))
        cameraController.setSettingsListener(this@CameraPreviewFragment)
        cameraController.setEventListener(this@CameraPreviewFragment)
        cameraController.setCallback(this@CameraPreviewFragment)
        // Each resume starts on the front camera, whatever was chosen before pausing.
        cameraController.frontFacing = true
        // 申请权限
        FragmentPermissions.requestPermissions(
            this,
            permissions = arrayOf(),
            callback = CameraStartAction(this)
        )
        // The icon and capture button are reset on every resume, so a capture left pending before
        // a pause leaves the button enabled.
        updateTorchIcon()
        (binding as CameraFragmentBinding).captureButton.isEnabled = true
        settingsHolder.callback = this
    }

    override fun onStop() {
        super.onStop()
        LogProvider.logger.logError(StringCodec.decode(byteArrayOf(), 90))
        synchronized(cameraThread) {
            // Stops the render thread's message loop; onResume makes a new thread instead of
            // restarting this one.
            cameraThread.looper?.quitSafely()
        }
    }

    /**
     * Must be set on the preview TextureView, and it relies on cameraThread already being created
     * by onResume.
     */
    val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Message 1 carries the SurfaceTexture as its obj. resize is then called directly from
            // the UI thread rather than posted.
            val handler = cameraThread.getHandler()
            handler.sendMessage(
                handler.obtainMessage(
                    1,
                    surfaceTexture
                )
            )
            cameraThread.resize(width, height)
        }

        override fun onSurfaceTextureSizeChanged(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Forwards every size change straight to the render thread's resize.
            cameraThread.resize(width, height)
        }

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            val handler = cameraThread.getHandler()
            // Posts message 3 to tell the render thread the surface is going away.
            handler.sendMessage(
                handler.obtainMessage(
                    3
                )
            )
            LogProvider.logger.logError(StringVault.decode(byteArrayOf(), 27))
            // Returning true lets the TextureView release the SurfaceTexture itself after this
            // call.
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
    }

    private fun updateTorchIcon() {
        // Only TorchState.ON shows the open icon; OFF and any other value show the closed one.
        if (cameraController.getTorchState() == TorchState.ON) {
            (binding as CameraFragmentBinding).flipCameraButton.setBackgroundResource(R.drawable.photo_icon_sg_open)
        } else {
            (binding as CameraFragmentBinding).flipCameraButton.setBackgroundResource(R.drawable.photo_icon_sg_close)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
