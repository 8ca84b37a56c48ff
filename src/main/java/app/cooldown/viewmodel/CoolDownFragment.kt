/*
 * Runs a cool-down scene on two activity-scoped view models. ScenesViewModel drives the lottie
 * enter, idle and exit animations, the tips visibility and the toolbar title. CoolDownViewModel
 * supplies the progress number for the progress text and the task data used on enter and exit.
 * Entering shows the progress text, fetches task data and mounts a TaskFragment in the task
 * layout, and idle hides the progress text again. Pause requests go to pauseCallback, which a
 * caller must set.
 */
package app.cooldown.viewmodel

import android.graphics.Color
import android.text.SpannableString
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.ui.LottieFragment
import app.common.util.text.span.style.SpanHelper
import app.functional.TripleConsumer
import app.functional.ValueConsumer
import app.scenes.R
import app.scenes.databinding.CoolDownBinding
import app.scenes.loading.ScenesViewModel
import app.ui.base2.BaseViewModel2
import app.scenes.loading.ViewModelFactory as ScenesViewModelFactory
import app.strings.StringDecoder
import app.support.FragmentLoader
import common.strings.TextDecoder
import scenes.task.ui.TaskFragment

class CoolDownFragment() : LottieFragment() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 201)
        }
    }

    var pauseCallback: ValueConsumer<Boolean>? = null

    /**
     * Resolved on first use from the activity's store, so the fragment must be attached by then,
     * and every caller asking that activity for CoolDownViewModel gets this same instance.
     */
    private val viewModelLazy by lazy {
        val viewModel = ViewModelProvider(requireActivity(), CoolDownViewModelFactory())
            .get(CoolDownViewModel::class.java)
        viewModel
    }

    /**
     * Throws if the binding is not yet set or is not a CoolDownBinding.
     */
    fun requireBinding() = mBinding as CoolDownBinding

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        (mModel as ScenesViewModel).tipVisibility.observe(viewLifecycleOwner, VisibilityObserver<Boolean>(this))
        // Progress is shown in its plain toString form, so 42 appears as "42".
        viewModelLazy.progress.observe(viewLifecycleOwner){progress ->
            requireBinding().progressText.text = progress.toString()
        }
    }

    override fun playEnterAnimation(callback: ValueConsumer<Boolean>) {

        requireBinding().progressText.visibility = View.VISIBLE

        coolDownViewModel().getTaskData()

        val containerId = R.id.task_layout

        // Added through the child manager, so the TaskFragment inside task_layout lives and dies
        // with this fragment.
        FragmentLoader.loadFragment(childFragmentManager, TaskFragment(), containerId, "")

        (mModel as ScenesViewModel).startEnterAnimation(requireBinding().lottieView, callback)
    }

    override fun playExitAnimation(callback: ValueConsumer<Boolean>) {
        (mModel as ScenesViewModel).run {
            val lottieView = requireBinding().lottieView
            playSceneAnimation(lottieView, callback)
            // Once the last scene is reached, let the animation end report to the callback
            runTask(coolDownViewModel().getTaskData(), object : TripleConsumer<Int, Int, Boolean?> {
                override fun consume(totalSize: Int, index: Int, isRepeat: Boolean?) {
                    // With totalSize 3, only index 2 attaches the end listener, and indices 0 and
                    // 1 do nothing; with totalSize 0 the test becomes index >= -1, so index 0 also
                    // attaches it.
                    if (index >= totalSize - 1) {
                        (mModel as ScenesViewModel).setAnimationEndListener(requireBinding().lottieView, callback)
                    }
                }
            })
        }
    }


    override fun playIdleAnimation(callback: ValueConsumer<Boolean>) {
        // Hidden while idle, the reverse of playEnterAnimation, which makes it visible.
        requireBinding().progressText.visibility = View.GONE
        (mModel as ScenesViewModel).startIdleAnimation(requireBinding().lottieView, callback)
    }

    override fun getLayoutId() = R.layout.scenes_fragment_cool_down

    override fun initView() {
        val content: SpannableString = SpanHelper.highlight(
            StringDecoder.decode(byteArrayOf(), 14),
            arrayOf(TextDecoder.decode(byteArrayOf(), 251)),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 140))
        )
        requireBinding().tipsLayout.tipsText.text = content
        (mModel as ScenesViewModel).sceneItemsLiveData.observe(this) {
        }
        requireBinding().titleBar.titleBackground.setBackgroundResource(android.R.color.transparent)
        // The title comes from the shared scene data, and clearing the navigation icon leaves the
        // toolbar with no back arrow.
        requireBinding().titleBar.toolbar.apply {
            title = (mModel as ScenesViewModel).sceneData.title
            navigationIcon = null
        }

    }

    /**
     * Taken from the activity's store, so fragments under the same activity share one
     * ScenesViewModel.
     */
    override fun getViewModel(): BaseViewModel2 {
        val viewModel =
            ViewModelProvider(requireActivity().viewModelStore, ScenesViewModelFactory())[ScenesViewModel::class.java]

        return viewModel
    }

    override fun setAnimationPaused(paused: Boolean) {
        // Does nothing while pauseCallback is null.
        pauseCallback?.accept(paused)
    }


    fun coolDownViewModel(): CoolDownViewModel {
        return viewModelLazy
    }
}
