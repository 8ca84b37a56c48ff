package app.junk.scenes

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.functional.TripleConsumer
import app.functional.ValueConsumer
import app.common.scenes.R
import app.common.scenes.databinding.SceneJunkBinding
import app.scenes.loading.ScenesViewModel
import app.common.scenes.ui.scene.ScenesViewModelFactory
import scenes.task.ui.TaskFragment
import app.support.FragmentLoader
import app.ui.base2.BaseViewModel2
import app.util.core.common.cache.store.InstanceHolder
import app.base.format.SizeFormatter
import app.util.core.common.text.format.TextBuilderUtil
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.LottieFragment

class JunkCleanFragment : LottieFragment() {

    @JvmField
    var loadingObserver: ValueConsumer<Boolean?>? = null

    fun getJunkViewModel(): JunkViewModel {
        return viewModelDelegate.value
    }

    private val binding: SceneJunkBinding
        get() = mBinding as SceneJunkBinding

    // Scoped to this fragment, unlike the activity-scoped scenes model
    private val viewModelDelegate = lazy {
        ViewModelProvider(this, JunkViewModelFactory()).get(JunkViewModel::class.java)
    }

    public override fun initData() {
        InstanceHolder.get().getData(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 229))
            .apply {
                getJunkViewModel().setJunkList((this as? List<Nothing>))
            }

        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        getJunkViewModel().junkSize.observe(this.viewLifecycleOwner, Observer { size ->
            binding.junkSizeText.text = SizeFormatter.getSizeText(size)
            binding.junkUnitText.text = SizeFormatter.getUnitText(size)
        })
    }

    public override fun getViewModel(): BaseViewModel2 {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        binding.tipLayout.tipText.text =
            TextBuilderUtil.buildColoredText(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87),
                arrayOf(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 26)),
                Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 243))
            )

        (mModel as ScenesViewModel).sceneState.observe(this, ValueConsumerHolder(this))

        binding.toolbarLayout.toolbarContainer.setBackgroundResource(android.R.color.transparent)
        binding.toolbarLayout.toolbar.title = (mModel as ScenesViewModel).getSceneInfo().title
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    override fun playEnterAnimation(valueConsumer: ValueConsumer<Boolean?>) {
        binding.junkSizeText.visibility = View.GONE
        binding.junkUnitText.visibility = View.GONE
        binding.junkHintView.visibility = View.GONE
        getJunkViewModel().getCleanTask()

        FragmentLoader.loadFragment(childFragmentManager, TaskFragment(), R.id.task_layout, "")

        (mModel as ScenesViewModel).playEnterLottie(binding.lottieView, valueConsumer)
    }

    override fun playExitAnimation(valueConsumer: ValueConsumer<Boolean?>) {
        binding.junkSizeText.visibility = View.VISIBLE
        binding.junkUnitText.visibility = View.VISIBLE
        binding.junkHintView.visibility = View.VISIBLE
        (mModel as ScenesViewModel).playExitLottie(binding.lottieView, valueConsumer)

        val cleanTask = getJunkViewModel().getCleanTask()
        (mModel as ScenesViewModel).observeTaskProgress(cleanTask, object : TripleConsumer<Int, Int, Boolean> {

            // Once the last step is reached, play the closing part of the animation
            override fun consume(total: Int, progress: Int, finished: Boolean) {
                if (progress >= total - 1) {
                    (mModel as ScenesViewModel).playExitEndLottie(binding.lottieView, valueConsumer)
                }
            }
        })
    }

    override fun playIdleAnimation(valueConsumer: ValueConsumer<Boolean?>) {
        binding.junkSizeText.visibility = View.GONE
        binding.junkUnitText.visibility = View.GONE
        binding.junkHintView.visibility = View.GONE
        val sizeText = SizeFormatter.getSizeText(this.getJunkViewModel().totalSize) + SizeFormatter.getUnitText(
            this.getJunkViewModel().totalSize
        )
        val sceneInfo = (this.mModel as ScenesViewModel).getSceneInfo()
        sceneInfo.setDescription(
            if (ScenesManager.getInstance().isShowSize()) {
                val builder = StringBuilder()
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00O00(byteArrayOf(), 201, builder, sizeText)
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 173, builder)
            } else oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 77)
        )
        (this.mModel as ScenesViewModel).playIdleLottie(this.binding.lottieView, valueConsumer)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_junk
    }


    override fun setAnimationPaused(paused: Boolean) {
        loadingObserver?.accept(paused);
    }

    companion object
}
