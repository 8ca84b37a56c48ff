/*
 * Drives the screen that shows the outcome of a face transformation. FaceConfig.callbacks supplies
 * the captured face, which becomes a blurred preview and a horizontal list of result items, and
 * then processing starts. Tapping an item moves its hit flag and asks the view model to process
 * that item. The base64 reply from resultData is stored as that item's bitmap, and the Save button
 * writes the selected bitmap to the gallery through SaveClickListener. The handlers share
 * faceResult, resultItems, selectedPosition and each item's hit and saved flags. The companion
 * helpers take the fragment explicitly so they can reach its private state.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.mc.cpyr.lib_camera.FaceType
import app.ad.callback.AdLoader
import com.mc.cpyr.lib_common.anim.startScaleAnimation
import com.mc.cpyr.lib_common.base.BaseVmFragment
import com.mc.cpyr.lib_common.dialog.DialogManager
import app.ui.toast.ToastUtil
import app.card.model.FaceSample as FaceResult
import app.loading.dialog.LoadingResultDialog as LoadingDialog
import com.mc.cpyr.lib_face.util.BitmapUtils
import app.camera.result.vm.MagicCameraResultViewModel as FaceResultViewModel
import com.mc.cpyr.module_magic_camera.R
import app.camera.model.CachedBitmap as ResultItem
import com.mc.cpyr.module_magic_camera.databinding.MagicFragmentResultBinding
import com.mc.cpyr.module_magic_camera.util.BlurManager
import app.camera.result.style.ResultItemFactory
import app.magic.adapter.MagicItemResultAdapter as ResultAdapter
import com.mc.cpyr.module_magic_camera.view.dialog.FaceTypeDialog
import com.mc.cpyr.module_magic_camera.view.dialog.TipDialog
import app.analytics2.EventReporter
import com.sdk.kit.core.user.UserManager
import com.tencent.mmkv.MMKV
import com.ui.kit.core.dialog.ConfirmDialogHelper
import ads.view.template.SimpleNativeRenderer
import com.alibaba.android.arouter.launcher.ARouter
import androidx.appcompat.widget.AppCompatButton
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.camera.config.FaceConfig
import app.cache.ImageUtils
import app.cache.LogProvider
import app.proxy.cache.EventDispatcher
import app.text.codec.base.impl.TextDecoder
import common.strings.StringDecoder

/**
 * ARouter resolves this fragment by this path, and initLayout calls inject on it.
 */
@Route(path = "/magic/camera/result")
class MagicCameraResultFragment : BaseVmFragment<MagicFragmentResultBinding, FaceResultViewModel>() {

    /**
     * 数据库存储
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * The instance is scoped to this fragment through NewInstanceFactory. getVdModel returns this
     * same object, so the base class and this code share one view model.
     */
    private val resultViewModel: FaceResultViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(FaceResultViewModel::class.java)
    }

    /**
     * Every dialog except the confirm dialog in showProgressDialog is shown through this
     * DialogManager. It is built lazily on first use, after the fragment exists.
     */
    private val cameraViewModel: DialogManager by lazy {
        DialogManager(this)
    }

    /**
     * This stays null until FaceConfig.callbacks delivers a successful state with a bitmap. The
     * helpers read it with null-safe calls.
     */
    private var faceResult: FaceResult? = null

    /**
     * The whole list is replaced on each successful callback, but the items' hit and saved flags
     * are changed in place. The click handler clears the old hit before setting a new one, so a
     * tap leaves only the tapped item hit.
     */
    private var resultItems: List<ResultItem> = mutableListOf()

    /**
     * This is assigned partway through initLayout, and the callbacks observer calls setList on it.
     * It must therefore be set before that observer first runs.
     */
    private lateinit var adapter: ResultAdapter

    /**
     * Before any tap, the Save handler and SaveClickListener both read the item at index 1.
     */
    private var selectedPosition = 1

    /**
     * Returns the same lazy instance that resultViewModel holds.
     */
    override fun getVdModel(): FaceResultViewModel {
        return resultViewModel
    }

    override fun initLayout() {
        EventReporter.report(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 195))
        FaceConfig.showFaceTip(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 27))
        ARouter.getInstance()
            .inject(this)
        // VIP users get a different label on the retry button.
        if (UserManager.isVip()) {
            mDatabind.btRetry.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 125)
        } else {
            mDatabind.btRetry.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 131)
        }
        // Pulses the retry button between scale 1.0 and 1.3 over 800 ms.
        mDatabind.btRetry.startScaleAnimation(this, 1.0f, 1.3f, 800L)
        // A state is used only when it is successful and carries a bitmap; anything else leaves
        // the screen unchanged. On each use, the preview, the item list and the face type label
        // are rebuilt, and processing restarts.
        FaceConfig.callbacks.observe(this, Observer { state ->
            if (state != null && state.isSuccess()) {
                val result = state.data
                if (result?.bitmap != null) {
                    faceResult = result
                    applyBitmapFilter(this, result.bitmap)
                    // Items are rebuilt from the new result, and filterNotNull drops any null
                    // entries the factory returns.
                    resultItems = ResultItemFactory.createItems(faceResult).filterNotNull()
                    adapter.setList(resultItems)
                    mDatabind.faceType.text = state.data?.type?.value
                    // The default is false, so a missing key also shows the confirm dialog.
                    val isShow = mmkv.decodeBool(
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 198),
                        false
                    )
                    if (isShow == false) {
                        MagicCameraResultFragment.showProgressDialog(
                            this@MagicCameraResultFragment,
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 225)
                        ) { }
                    }
                    // Processing starts on every successful delivery. It uses the hit item's
                    // timestamp, or -1 when no item is hit.
                    startFaceProcessing(this@MagicCameraResultFragment)
                }
            }
        })
        mDatabind.changeFaceTag.setOnClickListener {
            MagicCameraResultFragment.showFaceTypeDialog(this@MagicCameraResultFragment)
        }
        // On the first call faceResult is still null here. The callbacks observer later replaces
        // this list.
        resultItems = ResultItemFactory.createItems(faceResult).filterNotNull()
        adapter = ResultAdapter(resultItems.toMutableList())
        mDatabind.rvResult.adapter = adapter
        mDatabind.rvResult.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // A tap reports the event, moves the selection and the hit flag, then picks the preview
        // and the Save button state for that item.
        adapter.setOnItemClickListener { _, _, position ->
            MagicCameraResultFragment.reportFaceEvent(FaceConfig.type, position)
            selectedPosition = position
            mDatabind.retryFaceGroup.visibility = View.VISIBLE
            // The hit flag moves by clearing the previous holder first. For example, with item 2
            // hit, tapping item 0 clears item 2 and sets item 0.
            val mark = resultItems.indexOfFirst { it.hit }
            if (mark != -1) {
                resultItems[mark].hit = false
            }
            resultItems[position].hit = true
            // There are three cases. If flag is not true (false or null), the result group is
            // hidden and the blurred source is shown, which also shows the retry group. If flag is
            // true and a bitmap exists, that bitmap is shown and retry is hidden. If flag is true
            // but the bitmap is null, the blurred source is shown.
            val success = resultItems[selectedPosition].result?.flag
            val resultBitmap = resultItems[selectedPosition].result?.bitmap
            if (success != true) {
                mDatabind.noResultFaceGroup.visibility = View.GONE
                applyBitmapFilter(this, faceResult?.bitmap)
            } else if (resultBitmap != null) {
                mDatabind.noResultFaceGroup.visibility = View.VISIBLE
                mDatabind.noResultFg.setImageBitmap(resultBitmap)
                mDatabind.retryFaceGroup.visibility = View.GONE
            } else {
                applyBitmapFilter(this, faceResult?.bitmap)
            }
            // A saved item keeps Save disabled, and an unsaved one enables it. This is how the
            // button gets re-enabled after SaveClickListener disables it.
            mDatabind.btSave.apply {
                if (resultItems[selectedPosition].saved) {
                    isEnabled = false
                    text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 42)
                } else {
                    isEnabled = true
                    text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 100)
                }
            }
            // The whole list is redrawn because up to two rows change their hit state.
            adapter.notifyDataSetChanged()
        }
        // An item without a bitmap gets the failure toast and no save. Otherwise a new
        // SaveClickListener handles this single click.
        mDatabind.btSave.setOnClickListener {
            val item = resultItems[selectedPosition]
            val b = item.result?.bitmap
            if (b == null) {
                val titleMag = getString(R.string.result_fail_tips)
                ToastUtil.showToast(titleMag)
                return@setOnClickListener
            }
            SaveClickListener(this).onClick(it)
        }
        // Past the report and tip, this handler does something only when some item is hit (mark !=
        // -1).
        mDatabind.btShare.setOnClickListener {
            EventReporter.report(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 135))
            FaceConfig.showFaceTip(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 197))
            val mark = resultItems.indexOfFirst { it.hit }
            if (mark != -1) {
                val bitmap = resultItems[mark].result?.bitmap
                val titleMag = getString(R.string.result_fail_tips)
                ToastUtil.showToast(titleMag)
            }
        }
        // Processing starts first, which hides the retry group, and then the confirm dialog opens.
        mDatabind.btRetry.setOnClickListener {
            EventReporter.report(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 102))
            FaceConfig.showFaceTip(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 39))
            startFaceProcessing(this)
            MagicCameraResultFragment.showProgressDialog(
                this,
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 9)
            ) { }
        }
        // A non-empty reply is decoded and stored as BitmapFlag(true, bmp) on the hit item, so a
        // later tap on that item shows the image directly. With no hit item, the image is shown
        // but not stored. A null or empty reply shows the retry group.
        resultViewModel.resultData.observe(this, Observer {
            if (it?.isNotEmpty() == true) {
                val bmp = BitmapUtils.base64ToBitmap(it)
                val mark = resultItems.indexOfFirst { it.hit }
                if (mark != -1) {
                    resultItems[mark].result = ResultItem.BitmapFlag(true, bmp)
                }
                mDatabind.noResultFg.setImageBitmap(bmp)
                mDatabind.noResultFaceGroup.visibility = View.VISIBLE
            } else {
                mDatabind.retryFaceGroup.visibility = View.VISIBLE
            }
        })
        // A native ad is loaded into adContainer with SimpleNativeRenderer, and its completion
        // callback is ignored.
        val adSpaceId = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 84)
        val adContainer = mDatabind.adContainer
        AdLoader.showNativeAd(
            adSpaceId,
            adContainer,
            this,
            SimpleNativeRenderer()
        ) { }
        // The callback is enabled from the start and tied to this fragment's lifecycle. While it
        // is active, Back opens the face type dialog instead of the default back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                MagicCameraResultFragment.showFaceTypeDialog(this@MagicCameraResultFragment)
            }
        })
    }

    /**
     * attachToParent is false, so the caller adds the root view itself.
     */
    override fun initDataBinding(inflater: LayoutInflater, container: ViewGroup?): MagicFragmentResultBinding {
        return MagicFragmentResultBinding.inflate(inflater, container, false)
    }

    /**
     * The message argument is unused; the title and subtitle come from fixed resources. The dialog
     * reports a position, and only -3 finishes the host activity.
     */
    override fun showLoading(message: String) {
        mDatabind.retryFaceGroup.visibility = View.GONE
        cameraViewModel.show(
            LoadingDialog.newInstance(
                title = getString(R.string.loading_check_face_tips_title),
                subTitle = getString(R.string.loading_check_face_tips_sub_title)
            ),
            parentFragmentManager,
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 219)
        ) { position ->
            when (position) {
                -3 -> {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * The button is disabled before anything else, so repeated taps cannot start a second save.
     * The button stays disabled after the bitmap check and after both outcomes of the save. The
     * item is read again at completion time through fragment.selectedPosition, so the saved flag
     * goes to whichever item is selected when the save finishes.
     */
    class SaveClickListener(private val fragment: MagicCameraResultFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 176))
            FaceConfig.showFaceTip(TextDecoder.decode(byteArrayOf(), 105))
            val btn = v as AppCompatButton
            btn.isEnabled = false
            val bitmap = fragment.resultItems[fragment.selectedPosition].result?.bitmap
            LogProvider.logger.log(StringDecoder.decode(byteArrayOf(), 200) + bitmap)
            if (bitmap == null) return
            val scope = fragment.scope
            // The coroutine runs on Main, and the completion branch updates the button text and
            // item state there.
            scope.launch(Dispatchers.Main) {
                val ok = ImageUtils.saveToGallery2(fragment.requireContext(), bitmap)
                LogProvider.logger.log(TextDecoder.decode(byteArrayOf(), 38) + ok)
                if (ok) {
                    fragment.resultItems[fragment.selectedPosition].saved = true
                    btn.text = TextDecoder.decode(byteArrayOf(), 40)
                    showTipDialog(fragment, fragment.getString(R.string.result_save_suc_tips), ok)
                } else {
                    fragment.resultItems[fragment.selectedPosition].saved = false
                    btn.text = StringDecoder.decode(byteArrayOf(), 47)
                    showTipDialog(fragment, fragment.getString(R.string.result_save_fail_tips), ok)
                }
            }
        }
    }

    // Callbacks that do nothing with their input
    private class NoOpCallback : () -> Unit { override fun invoke() {} }
    /**
     * Reads the status's ordinal and throws it away.
     */
    private class AdStatusIgnorer : (AdStatus) -> Unit { override fun invoke(p: AdStatus) { p.ordinal } }

    /**
     * These helpers are private to the fragment and can reach its private fields and mDatabind.
     */
    companion object {

        /**
         * The save outcome is passed as isEnableSkip, so the tip dialog allows skipping only after
         * a successful save.
         */
        private fun showTipDialog(
            parentFragment: MagicCameraResultFragment,
            title: String,
            isEnableSkip: Boolean
        ) {
            val dialogManager = parentFragment.cameraViewModel
            val bundle = Bundle().apply {
                putString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 248), title)
                putBoolean(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 142), isEnableSkip)
            }
            val dialog = TipDialog().apply {
                this.arguments = bundle
            }
            dialogManager.show(
                dialog,
                parentFragment.parentFragmentManager,
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 200)
            ) { }
        }

        /**
         * Passes the current face type value to the dialog, or null when no result has arrived
         * yet.
         */
        private fun showFaceTypeDialog(parentFragment: MagicCameraResultFragment) {
            val dialogManager = parentFragment.cameraViewModel
            val value = parentFragment.faceResult?.type?.value
            val bundle = Bundle().apply {
                putString(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 29), value)
            }
            val dialog = FaceTypeDialog().apply {
                this.arguments = bundle
            }
            dialogManager.show(
                dialog,
                parentFragment.parentFragmentManager,
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 72)
            ) { }
        }

        // Reports which result style was tapped for the given face type
        private fun reportFaceEvent(faceType: FaceType, mark: Int) {
            // The switch works on the enum ordinal, so reordering FaceType changes which event is
            // sent. mark is the tapped position. Combinations not listed send nothing; for
            // example, ordinal 2 with position 0 sends no event.
            when (faceType.ordinal) {
                0 -> {
                    when (mark) {
                        0 -> EventReporter.report(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 109))
                        1 -> EventReporter.report(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 5))
                        2 -> EventReporter.report(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 206))
                        3 -> EventReporter.report(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 90))
                        4 -> EventReporter.report(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 22))
                    }
                }
                1 -> {
                    when (mark) {
                        0 -> EventReporter.report(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 163))
                        1 -> EventReporter.report(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 226))
                        2 -> EventReporter.report(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 188))
                        3 -> EventReporter.report(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 149))
                    }
                }
                2 -> {
                    when (mark) {
                        1 -> EventReporter.report(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 2))
                    }
                }
                3 -> {
                    when (mark) {
                        1 -> EventReporter.report(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 48))
                        2 -> EventReporter.report(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 14))
                    }
                }
            }
        }

        // Shows a blurred copy of the source photo while the result is not ready
        private fun applyBitmapFilter(parentFragment: MagicCameraResultFragment, bitmap: Bitmap?) {
            // A null bitmap changes nothing, so the retry group keeps its current visibility.
            if (bitmap == null) return
            // The retry group is shown alongside the blurred source, which is the fallback state.
            parentFragment.mDatabind.retryFaceGroup.visibility = View.VISIBLE
            val blurManager = BlurManager(bitmap)
            val requests = Glide.with(parentFragment.mDatabind.noResultFg)
            val blurred = blurManager.process(40f)
            // Glide loads the processed bitmap into noResultFg, replacing any result image shown
            // there.
            requests.load(blurred).into(parentFragment.mDatabind.noResultFg)
        }

        /**
         * The request carries the face's file path and type, falling back to an empty path and
         * BACK_CHILDHOOD when faceResult is null. It also carries the hit item's timestamp, or -1
         * when nothing is hit. The retry group hides while the view model works, and the answer
         * comes back through resultData.
         */
        private fun startFaceProcessing(parentFragment: MagicCameraResultFragment) {
            val filePath = parentFragment.faceResult?.filePath ?: ""
            val faceType = parentFragment.faceResult?.type ?: FaceType.BACK_CHILDHOOD

            val mark = parentFragment.resultItems.indexOfFirst {
                it.hit
            }
            val param: Long = if (mark != -1) {
                parentFragment.resultItems[mark].timestamp
            } else {
                -1L
            }
            parentFragment.resultViewModel.startFace(faceType, filePath, param)
            parentFragment.mDatabind.retryFaceGroup.visibility = View.GONE
        }

        /**
         * Unlike the other dialogs, this one goes through childFragmentManager. dialogResult
         * becomes the helper's listener, and both callers pass empty lambdas.
         */
        private fun showProgressDialog(
            parentFragment: MagicCameraResultFragment,
            title: String,
            dialogResult: () -> Unit
        ) {
            ConfirmDialogHelper.show(
                title,
                parentFragment.childFragmentManager,
                listener = dialogResult
            )
        }
    }

}
