/*
 * Runs a junk-cleaning scene. It takes the media entries handed over through the router and gives
 * them to a fragment-scoped JunkViewModel, which totals and groups them, and it shows the total
 * size in two text views. An activity-scoped ScenesViewModel owns the Lottie animation, the tip
 * visibility and the scene data. Each phase (enter, idle and exit) hides or shows the size views
 * and then hands playback to that model. On exit, the sections built by the junk model run as a
 * task, and the closing animation segment is attached once progress reaches the last step.
 */
package app.junk.scenes

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.functional.TripleConsumer
import app.functional.ValueConsumer
import app.functional.MediaEntry
import app.common.scenes.R
import app.common.scenes.databinding.SceneJunkBinding
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory as ScenesViewModelFactory
import app.base.common.nav.route.store.RouterHolder
import scenes.task.ui.TaskFragment
import app.support.FragmentLoader
import app.ui.base2.BaseViewModel2
import app.base.format.SizeFormatter
import app.common.util.text.span.style.SpanHelper as TextBuilderUtil
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment

class JunkCleanFragment : LottieFragment() {

    /**
     * Set from outside. setAnimationPaused forwards the paused flag to it and does nothing while
     * it is null.
     */
    @JvmField
    var loadingObserver: ValueConsumer<Boolean?>? = null

    /**
     * The lazy delegate creates the model on the first call, so later calls return the same
     * instance for this fragment.
     */
    fun getJunkViewModel(): JunkViewModel {
        return viewModelDelegate.value
    }

    /**
     * The cast only holds once the base class has inflated the layout from getLayoutId.
     */
    internal val binding: SceneJunkBinding
        get() = mBinding as SceneJunkBinding

    // Scoped to this fragment, unlike the activity-scoped scenes model
    private val viewModelDelegate = lazy {
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java)
    }

    public override fun initData() {
        // A missing entry, or a value that is not a List, leaves items null through the safe cast.
        // The element type is not checked.
        RouterHolder.instance?.get(JUNK_LIST_KEY)
            .apply {
                getJunkViewModel().items = (this as? List<MediaEntry>)
            }

        // The base setup runs after items is assigned, so it already sees the list.
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // size is split into a number text and a separate unit text.
        getJunkViewModel().totalLiveData.observe(this.viewLifecycleOwner, Observer { size ->
            binding.junkSizeText.text = SizeFormatter.getSizeValue(size)
            binding.junkUnitText.text = SizeFormatter.getSizeUnit(size)
        })
    }

    public override fun getViewModel(): BaseViewModel2 {
        // Activity scope lets this model outlive the fragment. mModel is cast to ScenesViewModel
        // throughout this class.
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        // Builds the tip text and colors the listed part of it in the parsed color.
        binding.tipLayout.tipText.text =
            TextBuilderUtil.highlight(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87),
                arrayOf(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 26)),
                Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 243))
            )

        (mModel as ScenesViewModel).tipVisibility.observe(this, VisibilityObserver<Boolean>(this))

        binding.toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        binding.toolbarLayout.toolbar.title = (mModel as ScenesViewModel).sceneData.title
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    override fun playEnterAnimation(valueConsumer: ValueConsumer<Boolean>) {
        binding.junkSizeText.visibility = View.GONE
        binding.junkUnitText.visibility = View.GONE
        binding.junkHintView.visibility = View.GONE
        getJunkViewModel().buildSections()

        // Hosts the task list inside task_layout through the child fragment manager.
        FragmentLoader.loadFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")

        (mModel as ScenesViewModel).startEnterAnimation(binding.lottieView, valueConsumer)
    }

    override fun playExitAnimation(valueConsumer: ValueConsumer<Boolean>) {
        binding.junkSizeText.visibility = View.VISIBLE
        binding.junkUnitText.visibility = View.VISIBLE
        binding.junkHintView.visibility = View.VISIBLE
        (mModel as ScenesViewModel).playSceneAnimation(binding.lottieView, valueConsumer)

        // buildSections runs again here, and this time its result is the task that the scenes
        // model executes.
        val cleanTask = getJunkViewModel().buildSections()
        (mModel as ScenesViewModel).runTask(cleanTask, object : TripleConsumer<Int, Int, Boolean?> {

            // Once the last step is reached, play the closing part of the animation
            override fun consume(total: Int, progress: Int, finished: Boolean?) {
                // With total 5, only progress 4 or higher attaches the end listener. Earlier steps
                // do nothing here.
                if (progress >= total - 1) {
                    (mModel as ScenesViewModel).setAnimationEndListener(binding.lottieView, valueConsumer)
                }
            }
        })
    }

    override fun playIdleAnimation(valueConsumer: ValueConsumer<Boolean>) {
        binding.junkSizeText.visibility = View.GONE
        binding.junkUnitText.visibility = View.GONE
        binding.junkHintView.visibility = View.GONE
        // Number and unit are joined with no space between them.
        val sizeText = SizeFormatter.getSizeValue(this.getJunkViewModel().total) + SizeFormatter.getSizeUnit(
            this.getJunkViewModel().total
        )
        val sceneInfo = (this.mModel as ScenesViewModel).sceneData
        // When placeholders are disabled, the detail text is built around sizeText. Otherwise it
        // is a fixed string.
        sceneInfo.detail = (
            if (!ScenesManager.getInstance().isPlaceHolderEnable) {
                val builder = StringBuilder()
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00O00(byteArrayOf(), 201, builder, sizeText)
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 173, builder)
            } else oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 77)
        )
        (this.mModel as ScenesViewModel).startIdleAnimation(this.binding.lottieView, valueConsumer)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_junk
    }


    override fun setAnimationPaused(paused: Boolean) {
        loadingObserver?.accept(paused);
    }

    companion object {
        /** Key under which the junk to clean is handed to this scene ([RouterHolder]). */
        @JvmField
        val JUNK_LIST_KEY = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 229)
    }
}
