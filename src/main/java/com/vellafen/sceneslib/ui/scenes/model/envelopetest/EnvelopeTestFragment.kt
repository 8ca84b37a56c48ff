/*
 * A routed fragment shows a list of prioritized entries with a spinning image and a percentage
 * readout, and tells its creator when that progress reaches the end. playExitAnimation builds five
 * entries, publishes them through the view model's list LiveData and runs a task for each index. A
 * tap on an entry's status view can instead run a single entry's task, but only while connected.
 * Observers tied to the view lifecycle keep the adapter, the RedPacketScene entries, the connected
 * flag and the progress text in step with the view model. A progress value of 100 or more stops
 * the spin and reports completion.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base.BaseRecyclerAdapter
import app.ui.base2.BaseViewModel2
import app.functional.ValueConsumer
import com.app.scenes.R
import app.scenes.model.PrioritizedEntry
import com.app.scenes.databinding.ScenesFragmentEnvelopeTestBinding
import app.network.data.NetworkData
import app.boost.scenes.onekey.RedPacketScene
import app.cleanup.junkdetail.HostDelayItemAdapter
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.envelopetest.ui.observer.EnvelopeTestObserver as AdLoadObserver
import com.app.scenes.ui.scenes.model.envelopetest.EnvelopeTestViewModel
import com.app.scenes.ui.scenes.model.envelopetest.SpinAnimationListener
import app.permission.Log2
import app.proxy.cache.EventDispatcher
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment
import app.common.util.text.span.style.SpanHelper

/**
 * The ARouter route registers this fragment so it can be looked up by this path.
 */
@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : LottieFragment() {

    companion object {
        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 228)
        }

        /**
         * Only fragments built here get a closeListener; otherwise completion at full progress
         * reaches nobody, because the call is null-safe.
         */
        fun newInstance(listener: ValueConsumer<Boolean>): EnvelopeTestFragment =
            EnvelopeTestFragment().apply { closeListener = listener }
    }

    /**
     * Receives true each time the progress observer sees a value of 100 or more.
     */
    private var closeListener: ValueConsumer<Boolean>? = null

    /**
     * Holds the same instance that documentAdapter's lazy initializer creates; it stays null until
     * documentAdapter is first read.
     */
    private var adapter: HostDelayItemAdapter? = null

    val viewModel: EnvelopeTestViewModel by lazy {
        ViewModelProvider(this).get(EnvelopeTestViewModel::class.java)
    }

    /**
     * Created lazily on first use, so itemClickListener, declared below, is already initialised by
     * the time it is read here.
     */
    private val documentAdapter: HostDelayItemAdapter by lazy {
        adapter = HostDelayItemAdapter().apply {
            itemClickListener = this@EnvelopeTestFragment.itemClickListener
        }
        adapter!!
    }

    /**
     * Clicks on any view other than tv_status fall through to the empty else branch.
     */
    private val itemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<PrioritizedEntry> {

        override fun onItemClick(view: View, position: Int, model: PrioritizedEntry) {
            when (view.id) {
                R.id.tv_status -> {
                    // Only entries with a negative priority can be started; the entries built in
                    // playExitAnimation all use -1.
                    if (model.priority >= 0) {
                        return
                    }
                    // Without a network connection, a short toast is shown and nothing starts.
                    if (!viewModel.connected) {
                        Toast.makeText(requireContext(), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 64), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Nothing happens if no list has been published yet; the task gets a mutable
                    // copy of the current list.
                    viewModel.sceneItemsLiveData.value?.let { models ->
                        val items = models.toMutableList()
                        val animation = createSpinAnimation()
                        // SpinAnimationListener gets this fragment, so it can act on it when the
                        // spin animation calls back.
                        animation.setAnimationListener(SpinAnimationListener(this@EnvelopeTestFragment))
                        bindingOf().ivRotate.setAnimation(animation)
                        viewModel.apply {
                            // The count is 1 because only the tapped position's task runs here,
                            // whereas playExitAnimation sets it to the whole list size.
                            count = 1
                            startTime = System.currentTimeMillis()
                            runTask(items, position)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun playExitAnimation(consumer: ValueConsumer<Boolean>) {
        viewModel.apply {
            val models = ArrayList<PrioritizedEntry>().apply {
                // Each entry takes an icon resource, two text values and priority -1, and is then
                // marked with state 1 before it is added.
                add(PrioritizedEntry(R.mipmap.scenes_ic_envelope_wx, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 243), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 193), -1).apply {
                    state = 1
                })
                add(PrioritizedEntry(R.mipmap.scenes_ic_envelope_zfb, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 14), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 21), -1).apply {
                    state = 1
                })
                add(PrioritizedEntry(R.mipmap.scenes_ic_envelope_qq, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 154), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 26), -1).apply {
                    state = 1
                })
                add(PrioritizedEntry(R.mipmap.scenes_ic_envelope_dy, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 51), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 122), -1).apply {
                    state = 1
                })
                add(PrioritizedEntry(R.mipmap.scenes_ic_envelope_ks, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 56), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 137), -1).apply {
                    state = 1
                })
            }
            // The list is published and startTime and count are set before any task runs; with
            // five entries the count is 5 and runTask is called for indexes 0 to 4.
            sceneItemsLiveData.value = models
            startTime = System.currentTimeMillis()
            this@apply.count = models.size
            // start the task of every entry
            models.mapIndexed { index, _ ->
                runTask(models, index)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_envelope_test
    }

    /**
     * The ScenesViewModel is scoped to the activity through ViewModelFactory; the casts of mModel
     * to ScenesViewModel in this class expect this type.
     */
    override fun getViewModel(): BaseViewModel2 {
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()

        // Any network type other than NOT_CONNECTED counts as connected; each change is logged
        // first.
        NetworkData.getInstance().connectInfo.observe(viewLifecycleOwner, object : Observer<ConnectInfo> {
            override fun onChanged(info: ConnectInfo) {
                Log2.logWarning(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 132), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 160) + info)
                viewModel.connected = info.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
            }
        })
        // Each new list is copied into the current scene only when that scene is a RedPacketScene,
        // and then it refills the adapter.
        viewModel.sceneItemsLiveData.observe(viewLifecycleOwner, object : Observer<MutableList<PrioritizedEntry>> {
            override fun onChanged(items: MutableList<PrioritizedEntry>) {
                (mModel as ScenesViewModel).getScene().apply {
                    if (this is RedPacketScene) {
                        this.entries = items
                    }
                }
                with(bindingOf()) {
                    // The adapter is attached on the first emission only; later emissions just
                    // replace its data and redraw the whole list.
                    if (this.recyclerView.adapter == null) {
                        this.recyclerView.adapter = documentAdapter
                    }
                }
                documentAdapter.setData(items)
                documentAdapter.notifyDataSetChanged()
            }
        })
        // For example, a value of 37 shows "37%" and sets the hint text; a value of 100 cancels
        // the spin on ivRotate and calls closeListener with true.
        viewModel.progress.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(value: Int) {
                bindingOf().tvProgress.text = "$value%"
                if (value >= 100) {
                    EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 175))
                    bindingOf().ivRotate.apply {
                        animation.cancel()
                    }
                    closeListener?.accept(true)
                } else {
                    bindingOf().tvHint.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 169)
                }
            }
        })
    }

    /**
     * Sets the header colours and highlighted title, the layout manager, a transparent toolbar
     * background and the scene title.
     */
    override fun initView() {
        val color = Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 8))
        with(bindingOf().layoutHeader.tvTitle) {
            setTextColor(color)
        }
        val color2 = Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 219))
        with(bindingOf().layoutHeader.tvDesc) {
            setTextColor(color2)
        }

        // The highlight call gets an empty array of words and a parsed colour, and the result
        // becomes the header title.
        val infoText = SpanHelper.highlight(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 95),
                arrayOf<String>(),
                Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 100)))
        bindingOf().layoutHeader.tvTitle.text = infoText

        (mModel as ScenesViewModel).tipVisibility.observe(this, AdLoadObserver<Boolean>(this))

        // The layout manager is set here so the list can lay out as soon as the first emission
        // attaches the adapter.
        val layoutManager = LinearLayoutManager(bindingOf().recyclerView.context)
        bindingOf().recyclerView.layoutManager = layoutManager


        bindingOf().layoutToolbar.viewBackground.apply {
            setBackgroundResource(android.R.color.transparent)
        }

        bindingOf().layoutToolbar.toolbar.apply {
            // The toolbar shows the shared scene's title and has its navigation icon removed.
            title = (mModel as ScenesViewModel).sceneData.title
            navigationIcon = null
        }
    }


    /**
     * Each call returns a new rotation of one full turn about the view's centre, lasting 2000 ms
     * per turn and repeating until it is cancelled.
     */
    fun createSpinAnimation(): RotateAnimation {

        val spinAnimation = RotateAnimation(
                0f,
                360f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f).apply {
            duration = 2000
            repeatCount = RotateAnimation.INFINITE
            fillAfter = true //动画终止时停留在最后一帧，不归位
            startOffset = 0 //动画延迟时间
        }
        return spinAnimation
    }

    /**
     * Casts the base binding to this layout's binding type, so it is only usable while the view
     * exists.
     */
    fun bindingOf() = mBinding as ScenesFragmentEnvelopeTestBinding

    /**
     * Attaches a spin to ivRotate and reports completion to the consumer at once, without waiting
     * for the animation.
     */
    override fun playEnterAnimation(consumer: ValueConsumer<Boolean>) {

        val rotateAnimation = createSpinAnimation().apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    viewModel.apply {

                    }
                }

                override fun onAnimationEnd(animation: Animation?) {
                    viewModel.apply {

                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }

        bindingOf().ivRotate.apply {
            setAnimation(rotateAnimation)
        }

        consumer.accept(true)
    }

    override fun setAnimationPaused(paused: Boolean) {

    }

    /**
     * No idle animation runs; completion is reported immediately.
     */
    override fun playIdleAnimation(consumer: ValueConsumer<Boolean>) {
        consumer.accept(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
