/*
 * Drives a Lottie scene screen through a ScenesViewModel taken from the activity scope. The enter
 * animation shows either a child task fragment, when scene items exist, or the scene title alone.
 * The idle animation adds a suffix to the title. The exit animation plays the scene animation and
 * moves the listener to the animation end once task progress reaches its last step. Pause changes
 * go to visibilityListener, and tip visibility is handled by VisibilityObserver.
 */
package scenes.anim.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.vellafen.sceneslib.ui.LottieFragment

import app.common.util.text.span.style.SpanHelper
import app.functional.TripleConsumer
import app.functional.ValueConsumer as Consumer
import app.feature.core.fragment.FragmentHelper
import app.feature.scenes.R
import app.feature.scenes.databinding.ScenesFragmentScenesAnimBinding
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory as ScenesViewModelFactory
import scenes.task.ui.TaskFragment as ScenesTaskFragment

class ScenesAnimFragment : LottieFragment() {
    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 194)
        }

        /**
         * Only fragments built here get a listener; otherwise visibilityListener stays null and
         * pause changes are dropped.
         */
        fun newInstance(listener: Consumer<Boolean>): ScenesAnimFragment =
            ScenesAnimFragment().apply { visibilityListener = listener }
    }

    var visibilityListener: Consumer<Boolean>? = null

    /**
     * The cast fails if mBinding is null or a different binding type, so call this only after the
     * base class has inflated the view.
     */
    fun requireBinding(): ScenesFragmentScenesAnimBinding = mBinding as ScenesFragmentScenesAnimBinding

    override fun playExitAnimation(listener: Consumer<Boolean>) {
        requireModel().playSceneAnimation(requireBinding().lottieView, listener)
        // Once the task progress reaches its last step, hand the listener to the end of the animation
        requireModel().runTask(requireModel().sceneItemsLiveData.value, TripleConsumer { total, progress, _ ->
            if (progress >= total - 1) {
                // Example: with total 5, progress 4 passes since 4 >= 4, but progress 3 does not;
                // the check repeats for every progress report at or past the last step.
                requireModel().setAnimationEndListener(requireBinding().lottieView, listener)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_scenes_anim

    @SuppressLint("SetTextI18n")
    override fun initView() {
        requireBinding().header.contentText.text = SpanHelper.highlight(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 34),
            arrayOf(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 115)),
            Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 221))
        )

        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        requireModel().tipVisibility.observe(viewLifecycleOwner, VisibilityObserver(this))

        requireBinding().toolbarLayout.appBar.setBackgroundResource(android.R.color.transparent)
        requireBinding().toolbarLayout.toolbar.let {
            it.title = requireModel().sceneData.title
            it.navigationIcon = null
        }
    }

    override fun playEnterAnimation(listener: Consumer<Boolean>) {
        // A null item list selects the title-only branch; an empty but non-null list still shows
        // the task container.
        if (requireModel().sceneItemsLiveData.value != null) {
            with(requireBinding()) {
                titleText.visibility = View.GONE
                taskContainer.visibility = View.VISIBLE
            }

            // The task fragment is placed in R.id.task_layout under an empty tag.
            FragmentHelper.addFragment(childFragmentManager, ScenesTaskFragment(), R.id.task_layout, "")
        } else {
            with(requireBinding()) {
                titleText.visibility = View.VISIBLE
                taskContainer.visibility = View.GONE
            }
            requireBinding().titleText.text =
                "${requireModel().sceneData.title}"
        }
        requireModel().startEnterAnimation(requireBinding().lottieView, listener)
    }

    @SuppressLint("SetTextI18n")
    override fun playIdleAnimation(listener: Consumer<Boolean>) {
        requireBinding().titleText.text = StringBuilder().append(requireModel().sceneData.title)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 3)).toString()
        requireModel().startIdleAnimation(requireBinding().lottieView, listener)
    }

    override fun setAnimationPaused(isPause: Boolean) {
        // isPause is forwarded unchanged, and nothing happens while no listener is set.
        visibilityListener?.accept(isPause)
    }

    private fun requireModel(): ScenesViewModel = mModel as ScenesViewModel

    /**
     * The provider is tied to the activity, so fragments of the same activity that ask for this
     * class get the same model.
     */
    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

}
