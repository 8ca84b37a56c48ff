/*
 * Shows the volume as a percentage on a Lottie animation and a text label, next to a list of
 * items. initLayout sets up the title bar, starts the first animation from the helper's volume,
 * connects the adapter and the volume, reset and item-click listeners, and registers the helper as
 * a lifecycle observer. animateToProgress moves the display from the last reached value to a new
 * one over 500 ms and stores the new value only when that animation ends.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.audio

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.fragment.AudioItemClickListener
import app.audio.fragment.FinishActivityLambda
import app.audio.fragment.ResetVolumeClickListener
import app.audio.fragment.SetVolumeLambda
import com.common.base.ui.fragment.page.PageLoader
import app.common.util.text.codec.StringDecoder
import app.module.sceneslib.R
import app.module.sceneslib.databinding.AudioFragmentBinding
import app.notify.ui.list.AudioAdapter
import app.menu.model.RatedItem
import app.proxy.cache.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.AudioHelper
import kotlin.math.roundToInt
import strings.cipher.TextCipher

@Route(path = "/new_tools/audio")
class AudioFragment : PageLoader() {

    companion object {
        /**
         * Starting progress, so the first animation always begins at 0%.
         */
        const val initialValue = 0

        init {
            TextCipher.decode(byteArrayOf(), 254)
        }
    }

    private var runningAnimator: Animator? = null
    /**
     * Changes only in onAnimationEnd, so a call made while an animation is still running starts
     * again from the last finished target.
     */
    private var currentProgress = initialValue

    private val adapter by lazy { AudioAdapter() }
    /**
     * Starts empty and is handed to the adapter; the code here never adds to it.
     */
    private val items by lazy { ArrayList<RatedItem>() }

    /**
     * Created on first use, which needs the fragment to be attached to a context.
     */
    val helper: AudioHelper by lazy { AudioHelper(requireContext()) }

    override fun initLayout() {
        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 83))

        (binding as AudioFragmentBinding).apply {
            lottieView.setAnimation(StringDecoder.decode(byteArrayOf(), 67))

            titleBar.setTitleAndColor(StringDecoder.decode(byteArrayOf(), 154), R.color.back)
            titleBar.setBackColor(R.color.back)
            titleBar.setBarBackColor()
            titleBar.setClickListeners(FinishActivityLambda(this@AudioFragment), {})

            // init current volume value
            animateToProgress((helper.getVolume() / helper.maxVolume.toFloat() * 100).roundToInt())

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter

            adapter.setList(items)

            helper.volumeListener = SetVolumeLambda(this@AudioFragment)

            resetButton.setOnClickListener(ResetVolumeClickListener(this@AudioFragment))

            adapter.setOnItemClickListener(AudioItemClickListener(this@AudioFragment))
        }

        // The helper must be a LifecycleObserver for this call to compile, so it receives this
        // fragment's lifecycle events.
        lifecycle.addObserver(helper)
    }

    fun animateToProgress(progress: Int) {
        // Snap values close to 20, 60 and 80 onto those marks
        val newValue = when (progress) {
            in 18..21 -> 20
            in 60..63 -> 60
            in 80..82 -> 80
            else -> progress
        }

        val value = (binding as AudioFragmentBinding).lottieView

        // Use 71 frames when the view reports no max frame
        val maxFrame = value.maxFrame.takeIf { it != 0f } ?: 71f
        // Every tick gives an integer percentage between the old and new values.
        val animator = ValueAnimator.ofInt(currentProgress, newValue)

        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            val frameProgress = animatedValue / 100.0f
            // Example: 47% with 71 frames gives 0.47 * 71 = 33.37, which becomes frame 33.
            val frame = (frameProgress * maxFrame).roundToInt()
            (binding as AudioFragmentBinding).lottieView.setFrame(frame)
            (binding as AudioFragmentBinding).progressText.text = "$animatedValue%"
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                currentProgress = newValue
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        // Each change takes 500 ms, however far apart the two values are.
        animator.duration = 500L
        runningAnimator = animator

        animator.start()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return AudioFragmentBinding.inflate(inflater, group, false)
    }

}
