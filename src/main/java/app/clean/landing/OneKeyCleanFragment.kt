/*
 * Shows a one-key-clean landing screen that plays a two-stage Lottie animation, fills its texts
 * from the activity's ScenesViewModel and styles a body text chosen by scene id. initView first
 * calls initBubbleView, which hides the button and title and plays frames 0–30. It also puts a
 * bubble over tvGoAdOrFree once that view is laid out. When the first stage ends or is cancelled,
 * showCleanAnimation reveals the hidden views and plays frames 30–268. The bubble is kept in
 * cleanBubble so it can be removed before being re-added and again in onDestroyView.
 */
package app.clean.landing

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.framework.baseAppComponent
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.scenes.lib.R
import app.scenes.model.SceneItem
import app.scenes.lib.databinding.ScenesFragmentLandingContentOneKeyCleanBinding
import app.storage5.EventReporter
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.guide.overlay2.LottieOverlay
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random

class OneKeyCleanFragment : BaseBindingFragment() {
    /**
     * Created on first use and shared by the bubble setup and onDestroyView.
     */
    private val controller by lazy { LottieOverlay() }

    /**
     * Holds the view returned by showOver, so it stays null until tvGoAdOrFree has been laid out.
     */
    private var cleanBubble: View? = null// 清理浮动气泡

    private val binding
        get() = mBinding as ScenesFragmentLandingContentOneKeyCleanBinding

    private val model
        get() = mModel as ScenesViewModel

    /**
     * The provider is bound to the activity, so fragments asking that activity's provider for
     * ScenesViewModel get the same instance.
     */
    override fun getViewModel(): BaseViewModel2 =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_content_one_key_clean

    override fun initData() {

    }

    override fun initView() {

        // Runs before the texts are set, so tvStartOneKey and tvItemTitle receive their text while
        // still GONE and appear only after the first animation stage.
        initBubbleView()


        //准备好的一些文案信息

        //一键清理按钮区域的文案信息
        binding.tvStartOneKey.text = model.getSceneInfo().first

        //每个界面的标题
        binding.tvItemTitle.text = model.getSceneInfo().second

        //转化为Scene需要的数据格式

        val documentItemBean = model.loadScenes()?.get(0)

        val sceneItem: SceneItem? = documentItemBean?.getSceneInfo()

        //获取当前场景类型
        val sceneType = model.getSceneInfo().ids?.get(0)

        // With no id list, freeText is null and tvGoAdOrFree shows no text.
        val freeText = sceneType?.let { model.getScene().getSceneName(it) }

        //替换免费或者是跳广告文案
        binding.tvGoAdOrFree.text = freeText

        //点击按钮区域的跳转
        binding.tvGoAdOrFree.setOnClickListener {
            // Scene 19 also reports a task-trigger event before the scene is started.
            if (sceneType == 19) {
                EventReporter.reportTaskTrigger() // 任务触发事件埋点
            }
            // A null sceneType makes the click do nothing.
            if (sceneType != null) {
                ScenesManager.getInstance().startScene(requireContext(), sceneType)
            }
        }

        // Both bounds are included, so config is any of 400 to 700, e.g. 512. Scenes 21 and 25
        // hand the same number both to the call that fills builder and to the call that yields
        // key.
        val config = (400..700).random(Random.Default)

        //每个界面的文案
        binding.tvContent.text = when (sceneType) {
            // Every sizeSpan call in this when passes no keys, so its loop sets no span and the
            // text stays plain.
            2 -> {
                sizeSpan(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 73))
            }

            // Builds the text, a key and a colour, then sizeColorSpan enlarges and colours the
            // first place the key occurs.
            21 -> {
                val builder = StringBuilder()
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo00O0o(byteArrayOf(), 71, builder, config)
                val content = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 76, builder)
                val key = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 253, StringBuilder().append(config))
                val color = Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 47))
                sizeColorSpan(content, key, color)
            }

            22 -> {
                sizeSpan(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 82))
            }

            23 -> {
                sizeSpan(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 184))
            }

            24 -> {
                sizeSpan(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 194))
            }

            6 -> {
                sizeSpan(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 102))
            }

            25 -> {
                val builder = StringBuilder()
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OoOoOo(byteArrayOf(), 209, builder, config)
                val content = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 222, builder)
                val key = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 146, StringBuilder().append(config))
                val color = Color.parseColor(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 85))
                sizeColorSpan(content, key, color)
            }

            12 -> {
                sizeSpan(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 198))
            }

            19 -> {
                sizeSpan(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 112))
            }

            else -> {
                // Any other id, or a null one, falls back to the item's hint, which may itself be
                // null.
                sceneItem?.hint
            }
        }

    }

    // 在 content 中依次查找 keys,为找到的部分设置 24dp 字号;某个 key 找不到时停止
    private fun sizeSpan(content: String, vararg keys: String?): SpannableString {
        val spannable = SpannableString(content)
        // Each key is searched from the start of content, so a repeated key styles the same first
        // match again. A null key is skipped, but the first missing key stops the loop: with keys
        // "a", "x", "b" and no "x", only "a" is styled.
        for (key in keys) {
            if (key != null) {
                val start = content.indexOf(key)
                if (start < 0) {
                    break
                }
                // The true flag makes 24 a dp size rather than pixels.
                spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    // 为 content 中首次出现的 key 设置 24dp 字号和指定颜色
    private fun sizeColorSpan(content: String, key: String?, color: Int): SpannableString {
        val spannable = SpannableString(content)
        // A colour of 0 skips both spans, so the text is left unstyled.
        if (key != null && color != 0) {
            val start = content.indexOf(key)
            if (start >= 0) {
                spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    private fun initBubbleView() {
        binding.tvStartOneKey.visibility = View.GONE
        binding.tvItemTitle.visibility = View.GONE

        binding.lottieClean.apply {
            setAnimation(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 234))
            speed = 1.0f
            // One repeat plays the range twice. The value is not reset, so the second stage also
            // plays twice.
            repeatCount = 1
            setMinAndMaxFrame(0, 30)

            // 前段动画结束或取消后,显示按钮与标题并播放后段动画
            addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {

                override fun onAnimationCancel(animator: android.animation.Animator) {
                    super.onAnimationCancel(animator)
                    // Removing the listener first keeps the end of the second stage from calling
                    // showCleanAnimation again.
                    removeAllAnimatorListeners()
                    showCleanAnimation()
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    super.onAnimationEnd(animation)
                    removeAllAnimatorListeners()
                    showCleanAnimation()
                }
            })

            //记得播放动画
            playAnimation()
        }

        // 添加浮动气泡
        if (binding.tvGoAdOrFree.isLaidOut && !binding.tvGoAdOrFree.isLayoutRequested) {
            // Any earlier bubble is removed first so only one is shown. The offset rounds 5dp to
            // pixels: density 3 gives 15.5, truncated to 15.
            controller.removeFromParent(cleanBubble)
            cleanBubble = controller.showOver(
                binding.clBubbleContainer,
                binding.tvGoAdOrFree,
                9,
                (baseAppComponent.context().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                150f
            )
        } else {
            binding.tvGoAdOrFree.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself, so later layout passes do not re-add the
                    // bubble.
                    view.removeOnLayoutChangeListener(this)
                    controller.removeFromParent(cleanBubble)
                    cleanBubble = controller.showOver(
                        binding.clBubbleContainer,
                        binding.tvGoAdOrFree,
                        9,
                        (baseAppComponent.context().resources.displayMetrics.density * 5.0f + 0.5f).toInt(),
                        150f
                    )
                }
            })
        }
    }


    /************************************************************************************************
     *
     * 前段动画完成之后,显示按钮与标题,并播放后段动画
     *
     ************************************************************************************************/

    private fun showCleanAnimation() {
        binding.tvStartOneKey.visibility = View.VISIBLE
        binding.tvItemTitle.visibility = View.VISIBLE
        binding.lottieClean.apply {
            // The second stage starts at frame 30, where the first stage stopped, and runs to
            // frame 268.
            setMinAndMaxFrame(30, 268)
            playAnimation()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The bubble is removed along with the fragment's view so it does not outlive it.
        controller.removeFromParent(cleanBubble)
    }
}
