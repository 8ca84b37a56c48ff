/*
 * Fills a landing header report with size figures and a score, all derived from the current
 * scene's id. The activity-scoped ScenesViewModel supplies scene data, while the fragment-scoped
 * CountdownViewModel holds the base amount (unitMillis), an observed durations value and three
 * thresholds. initView reads the unitMillis that initData sets, so it relies on initData having
 * run first. When placeholders are enabled, a Lottie overlay is placed over the scene container
 * after layout and is removed again when the view is destroyed.
 */
package app.scenes.landing.header

import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import app.framework.AppComponentHolder
import app.store2.MmkvStore
import app.base.format.SizeFormatter
import app.ui.base2.BaseBindingFragment
import app.guide.overlay2.LottieOverlay
import app.module.scenes.R
import app.module.scenes.databinding.FeedLayoutIds
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory as ScenesViewModelFactory
import app.proxy.cache.EventDispatcher as Logging
import app.ui.base2.BaseViewModel2
import app.text.builder.impl.StringHelper
import app.text.codec.core.impl.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import oooooOo.ooOO00OO.o00Oo

class LandingHeaderReportFragment : BaseBindingFragment(){

     /**
      * Scoped to this fragment, unlike the activity-scoped model from getViewModel, so its values
      * reset with each new fragment instance.
      */
     val countdownViewModel: CountdownViewModel by lazy {
         ViewModelProvider(this).get(CountdownViewModel::class.java)
     }

    private val binding: FeedLayoutIds
        get() = mBinding as FeedLayoutIds

    private val model: ScenesViewModel
        get() = mModel as ScenesViewModel

    override fun getViewModel(): BaseViewModel2 =
        ViewModelProvider(requireActivity(), ScenesViewModelFactory()).get(ScenesViewModel::class.java)

    override fun getLayoutId(): Int =
        R.layout.scenes_fragment_landing_header_report

    private val lottieOverlay by lazy { LottieOverlay() } // 延迟初始化

    /**
     * Last overlay view shown, kept so it can be removed before a new one is shown and on view
     * destruction.
     */
    private var reportView: View? = null


    override fun initData() {
        val data = model.sceneData
        // The scene id, read as a Long, is the base amount behind every size shown on this screen.
        val animTime = data.sceneId.toString().toLong()
        countdownViewModel.unitMillis = animTime

        // Reads a stored long that defaults to 0.
        val savedTime = MmkvStore.getInstance().mmkv.decodeLong(StringDecoder.decode(byteArrayOf(), 97), 0)
        // Takes the larger of the stored value and the base amount; only when the base amount wins
        // is it written to storage.
        val finalTime = if (savedTime > animTime) savedTime else {
            MmkvStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 114), animTime)
            animTime
        }
        countdownViewModel.durations.value = finalTime
        // Refreshes tvCurrentSize each time durations changes, including for the value set just
        // above.
        countdownViewModel.durations.observe(this) {
            val value = SizeFormatter.getSizeValue(it)
            val unit = SizeFormatter.getSizeUnit(it)
            binding.tvCurrentSize.text = buildString {
                append(StringDecoder.decode(byteArrayOf(), 86))
                append(value)
                append(unit)
                append(StringDecoder.decode(byteArrayOf(), 130))
            }
        }
    }

    override fun initView() {
        Logging.logError(StringDecoder.decode(byteArrayOf(), 160))
        val mockTitle = model.sceneData.title
        // Uses the scene title inside a built string unless it equals a fixed string, in which
        // case a second fixed string is shown instead.
        val displayTitle = if (o00Oo.o0o00oO0(byteArrayOf(), 154) != mockTitle) {
            StringHelper.buildWith(byteArrayOf(-119, -6), 228, StringBuilder().append(mockTitle.toString()))
        } else {
            o00Oo.o0o00oO0(byteArrayOf(), 197)
        }

        binding.tvTitle.text = displayTitle
        val animationTime = countdownViewModel.unitMillis
        val sizeStr = SizeFormatter.getSizeValue(animationTime)
        val sizeUnit = SizeFormatter.getSizeUnit(animationTime)

        binding.tvSize.text = "$sizeStr$sizeUnit${o00Oo.o0o00oO0(byteArrayOf(), 62)}"
        // Divides by a random factor in [4, 5), so the freed size falls between a fifth and a
        // quarter of the base; for example, 100 MiB gives 20 to 25 MiB.
        val freedMem = (countdownViewModel.unitMillis / (4 + Math.random())).roundToLong()
        val freedValue = SizeFormatter.getSizeValue(freedMem)
        val freedUnit = SizeFormatter.getSizeUnit(freedMem)
        binding.tvFreedSize.text = "${freedValue}${freedUnit}${StringDecoder.decode(byteArrayOf(), 90)}"

        val midTime = countdownViewModel.formatDuration(countdownViewModel.thresholdMid.toLong())
        val highTime = countdownViewModel.formatDuration(countdownViewModel.thresholdHigh.toLong())
        val lowTime = countdownViewModel.formatDuration(countdownViewModel.thresholdLow.toLong())
        binding.tvThresholdMid.text = buildString {
            append(o00Oo.o0o00oO0(byteArrayOf(), 177))
            append(midTime)
        }
        binding.tvThresholdHigh.text = buildString {
            append(StringDecoder.decode(byteArrayOf(), 39))
            append(highTime)
        }
        binding.tvThresholdLow.text = buildString {
            append(o00Oo.o0o00oO0(byteArrayOf(), 227))
            append(lowTime)
        }

        // The ranges are contiguous and the score is continuous across them. Their edges map to 0,
        // 10, 20, 30, 40, 50, 70, 85 and 98 at 0, 8, 32, 80, 160, 400, 800, 1600 and 4000 MiB. For
        // example, 16 MiB gives (8/8)/3*10+10 = 13.3, which rounds to 13. Negative values and
        // values above 4000 MiB fall to the else branch.
        val memInc = countdownViewModel.unitMillis
        // 按占用大小分段换算得分
        val score = when (memInc) {
            in 0..(8 * 1024 * 1024).toLong() -> (memInc.toFloat() / (8 * 1024 * 1024) * 10 + 0).roundToInt().toString()
            in (8 * 1024 * 1024 + 1)..(32 * 1024 * 1024).toLong() -> ((memInc - 8 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 3 * 10 + 10).roundToInt().toString()
            in (32 * 1024 * 1024 + 1)..(80 * 1024 * 1024).toLong() -> ((memInc - 32 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 6 * 10 + 20).roundToInt().toString()
            in (80 * 1024 * 1024 + 1)..(160 * 1024 * 1024).toLong() -> ((memInc - 80 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 10 * 10 + 30).roundToInt().toString()
            in (160 * 1024 * 1024 + 1)..(400 * 1024 * 1024).toLong() -> ((memInc - 160 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 30 * 10 + 40).roundToInt().toString()
            in (400 * 1024 * 1024 + 1)..(800 * 1024 * 1024).toLong() -> ((memInc - 400 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 25 * 10 + 50).roundToInt().toString()
            in (800 * 1024 * 1024 + 1)..(1600 * 1024 * 1024).toLong() -> ((memInc - 800 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 100 * 15 + 70).roundToInt().toString()
            in (1600 * 1024 * 1024 + 1)..(4000L * 1024 * 1024) -> ((memInc - 1600 * 1024 * 1024).toFloat() / (8 * 1024 * 1024) / 300 * 13 + 85).roundToInt().toString()
            else -> StringDecoder.decode(byteArrayOf(), 121)
        }
        val scoreBuilder = StringBuilder()
        StringHelper.appendWith(byteArrayOf(), 172, scoreBuilder, score)
        binding.tvScore.text = scoreBuilder.append(o00Oo.o0o00oO0(byteArrayOf(), 238)).toString()

        if (ScenesManager.getInstance().isPlaceHolderEnable) {
            binding.sceneContainer.visibility = View.VISIBLE
            // A null sceneIds list leaves the name null, which clears the text.
            val sceneId = model.getScene().sceneIds?.get(0)
            val sceneName = if (sceneId != null) model.getScene().getSceneName(sceneId) else null

            binding.tvSceneName.text = sceneName
            binding.tvSceneName.setOnClickListener {

            }
            // Waits for layout so the overlay is positioned against measured views. The vertical
            // offset is -30dp rounded toward zero, so a density of 3 gives -89.5, which becomes
            // -89.
            binding.tvSceneName.doOnLayout {
                // Removes any earlier overlay first so repeated layouts leave only one overlay.
                lottieOverlay.removeFromParent(reportView)
                reportView = lottieOverlay.showOver(
                    binding.sceneContainer,
                    binding.contentContainer,
                    20,
                    (AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density * -30.0f + 0.5f).toInt(),
                    100f
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay field outlives the view, so its view is detached here after the fragment's
        // view is destroyed.
        lottieOverlay.removeFromParent(reportView)
    }
}
