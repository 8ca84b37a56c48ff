package scenes.anim.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.ui.LottieFragment

import app.common.util.text.span.style.SpanHelper
import app.feature.base.callback.Consumer
import app.feature.core.fragment.FragmentHelper
import app.feature.scenes.R
import app.feature.scenes.databinding.ScenesFragmentScenesAnimBinding
import app.scenes.loading.ScenesViewModel
import app.feature.scenes.ui.main.ScenesViewModelFactory
import app.feature.scenes.ui.main.task.ScenesTaskFragment

class ScenesAnimFragment : LottieFragment<ScenesFragmentScenesAnimBinding, ScenesViewModel>() {
    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 194)
        }
    }

    var visibilityListener: Consumer<Boolean>? = null

    fun requireBinding(): ScenesFragmentScenesAnimBinding = mBinding

    override fun playExitAnimation(listener: Consumer<*>) {
        mModel.playSceneAnimation(mBinding.lottieView, listener)
        // Once the task progress reaches its last step, hand the listener to the end of the animation
        mModel.observeTaskProgress(mModel.getTaskData().getTask()) { total, progress, _ ->
            if (progress >= total - 1) {
                mModel.setAnimationEndListener(mBinding.lottieView, listener)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_scenes_anim

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mBinding.header.contentText.text = SpanHelper.highlight(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 34),
            arrayOf(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 115)),
            Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 221))
        )

        mModel.tipVisibility.observe(viewLifecycleOwner, VisibilityObserver(this))

        mBinding.toolbarLayout.appBar.setBackgroundResource(android.R.color.transparent)
        mBinding.toolbarLayout.toolbar.let {
            it.title = mModel.getScenes().name
            it.navigationIcon = null
        }
    }

    override fun playEnterAnimation(listener: Consumer<*>) {
        if (mModel.getTaskData().getTask() != null) {
            with(mBinding) {
                titleText.visibility = View.GONE
                taskContainer.visibility = View.VISIBLE
            }

            FragmentHelper.addFragment(childFragmentManager, ScenesTaskFragment(), R.id.task_layout, "")
        } else {
            with(mBinding) {
                titleText.visibility = View.VISIBLE
                taskContainer.visibility = View.GONE
            }
            mBinding.titleText.text =
                "${mModel.getScenes().name}"
        }
        mModel.startEnterAnimation(mBinding.lottieView, listener)
    }

    @SuppressLint("SetTextI18n")
    override fun playIdleAnimation(listener: Consumer<*>) {
        mBinding.titleText.text = StringBuilder().append(mModel.getScenes().name)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 3)).toString()
        mModel.startIdleAnimation(mBinding.lottieView, listener)
    }

    override fun setAnimationPaused(isPause: Boolean) {
        visibilityListener?.accept(isPause)
    }

    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

}
