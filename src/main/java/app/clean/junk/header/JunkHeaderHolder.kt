/*
 * Inflates and binds the cleanup header layout and redraws it for each Bucket by its weight.
 * Weights 100 and 101 start a looping Lottie animation, 102 pulses the title and subtitle, and 105
 * shows a scan result picked from the size of the last type-1 item. The weight and section offset
 * of each bind are kept, so a repeated 101 leaves the animation alone and 105 can show how much
 * the offset fell since the previous bind. createView must run before bind, because bind uses the
 * lateinit binding it sets up. bindSummary writes one of three randomly chosen summaries into the
 * title.
 */
package app.clean.junk.header

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import app.functional.Bucket
import app.functional.Section
import app.storage.util.ScopeHelper
import app.ui.util.createColoredText
import app.ui.util.getStorageUsagePercent
import app.clean.module.R
import app.clean.module.databinding.CleanupHeaderBinding
import app.base.format.SizeFormatter
import app.theme.ThemeUtil
import com.airbnb.lottie.LottieDrawable
import com.vellafen.module.tx.TxUiHelper
import kotlin.random.Random

class JunkHeaderHolder(context: Context, private val mode: Int, private val onFinished: () -> Unit) :
    ViewFactory<Bucket>(context) {

    /**
     * Read only when the 100/101 branch starts the animation, so it has to be assigned before such
     * a bind.
     */
    var uiInfo: TxUiHelper.UiInfo? = null


    /**
     * Weight seen by the previous bind; starts at 0, so the first 100 or 101 always starts the
     * animation.
     */
    private var lastState = 0
    /**
     * Section offset from the previous bind, subtracted from the current offset in the 105 branch.
     */
    private var lastTotalSize = 0L
    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.cleanup_tencent_clean_header, null, false)
        setRootView(view)

        // The non-null assertion throws if the inflated view has no data binding attached.
        headerBinding = DataBindingUtil.bind<CleanupHeaderBinding>(rootView)!!
        headerBinding.toolbarLayout.toolbarBackground.setBackgroundResource(android.R.color.transparent)
        //注册加载动画播放结束的listener
        headerBinding.lottieView.addAnimatorListener(AnimationStopListener(headerBinding.lottieView))
        return rootView
    }


    lateinit var headerBinding: CleanupHeaderBinding

    /**
     * Only modes 2 and 4 set a toolbar title; any other mode leaves the existing title as it is.
     */
    fun bind(context: Context, data: Bucket) {
        val toolbar = headerBinding.toolbarLayout.toolbar
        when (mode) {
            2 -> {
                toolbar.title = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 82)
            }
            4 -> {
                toolbar.title = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 88)
            }
        }


        toolbar.setNavigationOnClickListener(FinishOnClickListener(this, context))

        when (data.weight) {
            100, 101 -> {
                // lastState holds the previous weight, so 101 followed by 101 skips the restart,
                // while 100 followed by 100 restarts the animation each time.
                if (lastState != 101) {
                    headerBinding.lottieView.apply {
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = LottieDrawable.RESTART
                        imageAssetsFolder = uiInfo?.imageAssetsFolder
                        setAnimation(uiInfo?.animationPath)
                        playAnimation()
                    }
                    headerBinding.titleText.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 150)
                    headerBinding.subtitleText.visibility = View.GONE
                }

            }
            102 -> {
                ScopeHelper.launch {
                    // One Animation object drives both views, so title and subtitle fade from full
                    // to half alpha and back every 500 ms in step, repeating without end.
                    val pulseAnimation = AlphaAnimation(1f, 0.5f).apply {
                        duration = 500
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.REVERSE
                    }
                    headerBinding.titleText.startAnimation(pulseAnimation)
                    headerBinding.subtitleText.startAnimation(pulseAnimation)
                }
            }
            105 -> {
                val bucket = data.section
                val total = bucket?.offset ?: 0L
                // Example: a previous offset of 500 and a current one of 200 give 300 as the
                // amount passed on as released.
                val totalLastTime = lastTotalSize - total
                // size of the last item of type 1
                val size = bucket?.items?.lastOrNull {
                    it.type == 1
                }?.size
                // Falls back to 0 when the section is null or holds no type-1 item.
                val junkScanResultViewState = TxUiHelper.getScanResultState(size ?: 0L)
                when (junkScanResultViewState) {
                    JunkScanResultViewState.NO_JUNK_FOUND -> {
                        // The current offset, not the type-1 item size, decides in showResult
                        // whether onFinished fires.
                        showResult(total)
                    }
                    JunkScanResultViewState.JUNK_FOUND -> {
                        headerBinding.headerBackground.setBackgroundResource(
                            ThemeUtil.themeColorRes(
                                this@JunkHeaderHolder.context
                            )
                        )
                        headerBinding.titleText.text = TxUiHelper.getReleasedText(totalLastTime, total)
                        headerBinding.subtitleText.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 244)

                    }

                    JunkScanResultViewState.JUNK_WARNING -> {
                        headerBinding.headerBackground.setBackgroundResource(R.drawable.cleanup_junk_waring)
                        headerBinding.titleText.text = TxUiHelper.getReleasedText(totalLastTime, total)
                        headerBinding.subtitleText.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 114)
                    }
                }
            }
        }
        // Saved after the branches run, so the checks above always compare against the previous
        // call.
        lastState = data.weight
        lastTotalSize = ((data.section?.offset ?: 0L) ?: 0)

    }


    /**
     * onFinished fires only when size is below 1,024,000 bytes (1000 × 1024); for example, 800,000
     * finishes, while 2,000,000 leaves the header showing the result.
     */
    fun showResult(size: Long) {
        headerBinding.titleText.text = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 237)
        headerBinding.subtitleText.visibility = View.GONE
        if (size < 1000L * 1024L) {
            onFinished.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    fun Section.bindSummary() {
        val sum = this.items?.sumOf {
            (it.entries?.size ?: 0).toLong()
        } ?: 0L
        val offset = this.offset
        val sb = SpannableStringBuilder()

        // 1 until 4 covers 1, 2 and 3, so each of the three summaries can be chosen, and a
        // different one may appear on each call.
        when ((1 until 4).random(Random)) {
            1 -> {
                TxUiHelper.appendJunkSize(sb, offset)

            }
            2 -> {
                // Integer division by 20 MiB (20,971,520 bytes); for example, an offset of 50 MiB
                // gives 2, and anything under 20 MiB gives 0 and falls back to the plain size
                // text.
                val offset1 = offset / (1024L * 1024L * 20L)
                if (offset1 < 1) {
                    TxUiHelper.appendJunkSize(sb, offset)
                } else {
                    sb.append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 39))
                        .append(
                            createColoredText(
                                SizeFormatter.getSizeUnit(offset) + SizeFormatter.getSizeValue(offset),
                                Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 161))
                            )
                        )
                        .append(
                            createColoredText(
                                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 118),
                                Color.parseColor(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 4))
                            )
                        )
                        .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 182))
                        .append(
                            createColoredText(
                                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 192),
                                Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 109))
                            )
                        )
                        .append(
                            createColoredText(
                                offset1.toString(),
                                Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 36))
                            )
                        )
                        .append(
                            createColoredText(
                                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 75),
                                Color.parseColor(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 243))
                            )
                        )
                }
            }
            3 -> {
                // Combines the total entry count with the current storage usage percentage, each
                // in its own colour.
                sb.append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 113))
                    .append(
                        createColoredText(
                            "${sum}",
                            Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 171))
                        )
                    )
                    .append(
                        createColoredText(
                            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 242),
                            Color.parseColor(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 174))
                        )
                    )
                    .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 114))
                    .append(
                        createColoredText(
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 116),
                            Color.parseColor(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 178))
                        )
                    )
                    .append(
                        createColoredText(
                            getStorageUsagePercent().toString(),
                            Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 77))
                        )
                    )
            }
        }


        // Overwrites whatever title bind last set, so the latest of the two calls decides what is
        // shown.
        headerBinding.titleText.text = sb
    }
}
