/*
 * Shows a live back-camera preview with touch-driven zoom, and hands an image picked from the
 * gallery on to another screen. On view setup it either starts the camera or asks for the required
 * permissions. It wires its controls to listener objects that receive this fragment, builds the
 * still-capture use case and reads a system setting into screenBrightness. startCamera waits for
 * the process camera provider, binds preview, analysis and capture to this fragment's lifecycle,
 * then stores camera info and control before attaching the touch listener that needs them. A
 * permission result either repeats that path or closes the host activity.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.codec.TextDecoder
import app.base.common.nav.route.store.RouterHolder
import app.ui.toast.ToastUtil
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.lib.scenes.R
import app.lib.scenes.databinding.FragmentMagnifierBinding
import app.gallery.ui2.FlashlightToggleListener
import app.gallery.ui2.MagnifierCloseListener
import app.gallery.ui2.MagnifierSaveClickListener
import app.gallery.ui2.MagnifierScaleListener
import app.gallery.ui2.MagnifierSeekListener
import app.gallery.ui2.MagnifierSliderListener
import app.gallery.ui2.ModeToggleListener
import app.gallery.ui2.OpenGalleryListener
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.CameraXPreviewViewTouchListener2
import app.lib.scenes.ui.scenes.model.tools.newtools.util.CameraPermissions
import app.storage.util.FileUtils
import app.lib.scenes.ui.scenes.model.tools.newtools.viewmodel.CameraViewModel
import app.lib.scenes.ui.scenes.model.tools.newtools.viewmodel.CameraViewModelFactory
import app.text.codec.internal.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.util.concurrent.Executors

// 放大镜
@Route(path = "/new_tools/magnifier")
class MagnifierFragment : BaseBindingFragment() {
    override fun getLayoutId() = R.layout.magnifier_fragment

    /**
     * Each call goes through this fragment's own viewModelStore, so the same CameraViewModel comes
     * back for the fragment's lifetime; the factory is used only when none is stored yet.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(viewModelStore, CameraViewModelFactory()).get(CameraViewModel::class.java)
    }

    override fun initData() {
    }

    /**
     * Casts the base binding, so it throws ClassCastException if the inflated binding has another
     * type; it is also called from the camera-provider callback once the view exists.
     */
    fun requireBinding() = mBinding as FragmentMagnifierBinding

    private val mainExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }
    /**
     * Decoded once, when the fragment is constructed, and used as the tag for the bind-failure log
     * line.
     */
    val logTag = StringDecoder.decode(byteArrayOf(), 68)
    var preview: Preview? = null
    var imageAnalysis: ImageAnalysis? = null

    // 照像机变量
    lateinit var imageCapture: ImageCapture
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null

    var cameraStarted = false

    /**
     * Read by startCamera only at bind time, so a change takes effect on the next startCamera
     * call.
     */
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * cameraInfo and cameraControl are assigned only after a successful bind in startCamera;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cameraInfo: CameraInfo

    lateinit var outputDirectory: File
    lateinit var cameraControl: CameraControl

    var initialZoomRatio: Int = 1

    var screenBrightness: Int = 0

    /**
     * Compared with the request code in onActivityResult; 0x0002 is decimal 2.
     */
    var galleryRequestCode = 0x0002

    var flashEnabled = false
    /**
     * Sets the capture resolution in initView and the starting analysis rotation; the orientation
     * listener later changes only the analysis rotation, never this field.
     */
    var orientation: Int = Surface.ROTATION_90

    override fun initView() {
        val mBinding = requireBinding()
        // When permissions are missing, the camera start waits for onRequestPermissionsResult with
        // request code 101.
        if (hasAllPermissions()) {
            startCamera()
        } else {
            requestPermissions(CameraPermissions.REQUIRED_PERMISSIONS, 101)
        }
        // Each listener is handed this fragment, so it can reach the fragment's public fields,
        // which startCamera fills in later.
        mBinding.close.setOnClickListener(MagnifierCloseListener(this))
        mBinding.save.setOnClickListener(MagnifierSaveClickListener(this))
        mBinding.mode.setOnClickListener(ModeToggleListener(this))
        mBinding.gallery.setOnClickListener(OpenGalleryListener(this))
        mBinding.lightLevel.setOnRangeChangedListener(MagnifierSliderListener(this))
        mBinding.stepLevel.setOnRangeChangedListener(MagnifierScaleListener(this))
        mBinding.flashlightToggle.setOnClickListener(FlashlightToggleListener(this))


        val imageConfig = ImageCapture.Builder()

        // With the default ROTATION_90 the else branch runs and gives a 720 by 1280 target; only
        // ROTATION_0 gives 720 by 960.
        val size = if (orientation == Surface.ROTATION_0) {
            Size(720, 960)
        } else {
            Size(720, 1280)
        }


        imageConfig.setTargetResolution(size)
        imageConfig.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)


        // startCamera has already been called, but its binding work is posted to the main executor
        // and runs after initView returns, so imageCapture is built in time to be bound.
        imageCapture = imageConfig.build()


        val contentResolver = requireActivity().contentResolver
        // Any failure to read the setting falls back to 0 instead of stopping view setup.
        screenBrightness = try {
            Settings.System.getInt(contentResolver, StringDecoder.decode(byteArrayOf(), 29))
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        // The light slider spans 1 to 255 with 25 as its third argument; the step slider spans 0
        // to 10 and keeps its own minimum interval.
        mBinding.lightLevel.setRange(1F, 255F, 25F)
        val stepLevel = mBinding.stepLevel
        stepLevel.setRange(0F, 10F, stepLevel.minInterval)

        outputDirectory = FileUtils.getStorageDir(requireContext())
    }


    @SuppressLint("RestrictedApi", "WrongConstant")
    fun startCamera() {
        val cameraExecutor = Executors.newSingleThreadExecutor()


        // 使用 Future 来等待摄像头的初始化
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The callback runs on the main thread, so it can touch the binding; get() does not block
        // because the listener fires only once the provider future has completed.
        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            cameraProvider = cameraProviderFuture.get()

            // Preview

            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(requireBinding().preview.surfaceProvider)
                }

            // Kept on the fragment as well as passed to bindToLifecycle below.
            this.preview = preview

            this.imageAnalysis = ImageAnalysis.Builder()
                .also { builder ->
                    builder.setTargetRotation(orientation)
                    builder.setImageQueueDepth(2)
                    // With keep-only-latest backpressure, a slow analyzer skips older frames
                    // instead of queuing them.
                    builder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                }
                .build()


            // A new orientation listener is created and enabled on every startCamera call.
            object : OrientationEventListener(requireContext()) {
                // Buckets device degrees into Surface rotation constants: 100 falls in 45..134 and
                // gives 3 (ROTATION_270), 200 gives 2, while 350 or 10 reach else and give 0
                // (ROTATION_0).
                override fun onOrientationChanged(orientation: Int) {
                    // monitors orientation values to determine the target rotation value
                    val orientationType: Int = when (orientation) {
                        in 45..134 -> {
                            3
                        }

                        in 135..224 -> {
                            2
                        }

                        in 225..314 -> {
                            1
                        }

                        else -> {
                            0
                        }
                    }
                    // ORIENTATION_UNKNOWN (-1) also lands in else, so the analysis rotation is
                    // then set to 0.
                    imageAnalysis!!.targetRotation = orientationType
                }
            }.enable()


            // Any exception from unbinding, binding or the non-null assertions below is caught and
            // logged, and cameraInfo and cameraControl then stay unset.
            try {
                // Unbind use cases before rebinding
                cameraProvider?.unbindAll()

                // Bind use cases to camera
                camera = cameraProvider?.bindToLifecycle(
                    this, cameraSelector, preview, imageAnalysis, imageCapture
                )
                // Must be assigned before bindTouchListener, which reads cameraInfo.zoomState and
                // would throw if the order were reversed.
                cameraInfo = camera!!.cameraInfo

                cameraControl = camera!!.cameraControl
                //放大镜
                bindTouchListener()
            } catch (exc: Exception) {
                Log.e(logTag, TextDecoder.decode(byteArrayOf(), 13), exc)
            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Uses all, so it returns true for an empty permission list and false as soon as any one
     * permission is not granted.
     */
    fun hasAllPermissions() = CameraPermissions.REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Must run after cameraInfo is set; the zoom state is handed to the seek listener, which the
     * touch listener calls.
     */
    private fun bindTouchListener() {
        val zoomState = cameraInfo.zoomState
        val listener = CameraXPreviewViewTouchListener2(requireContext()).apply {
            this.listener = MagnifierSeekListener(this@MagnifierFragment, zoomState)
        }

        requireBinding().preview.setOnTouchListener(listener)
    }


    /**
     * Only a successful result for galleryRequestCode is handled; every other result is ignored
     * after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                // 获取选择的图片的uri
                val selectedImage: Uri? = data.data
                val filePathColumn = arrayOf<String>()
                // 获取图片的路径
                val cursor = requireActivity().contentResolver.query(
                    selectedImage!!, filePathColumn, null, null, null
                )
                if (cursor != null) {
                    cursor.moveToFirst()
                }
                val columnIndex = cursor!!.getColumnIndex(filePathColumn[0])
                val picturePath = cursor.getString(columnIndex)
                cursor.close()
                // Reuses the shared RouterHolder instance, or creates one and saves it as the
                // instance, so both values go into one store.
                val store = RouterHolder.instance ?: RouterHolder(null).also { RouterHolder.instance = it }
                store.put(StringDecoder.decode(byteArrayOf(), 154), 2)
                store.put(TextDecoder.decode(byteArrayOf(), 55), picturePath)
                // Navigation starts only after both values are in the store.
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 149)).navigation()
            }
        }

    }

    /**
     * Unbinds every camera use case bound to this fragment before the base destroy runs.
     */
    override fun onDestroy() {
        cameraProvider?.unbindAll()
        requireBinding().save.postInvalidate()
        super.onDestroy()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // 101 matches the request made in initView; the permission state is checked again instead
        // of being read from grantResults.
        if (requestCode == 101) {
            if (hasAllPermissions()) {
                startCamera()
            } else {
                // If any permission is still missing, the host activity is finished after the
                // toast.
                ToastUtil.showToast(TextDecoder.decode(byteArrayOf(), 117))
                requireActivity().finish()
            }
        }
    }
}
