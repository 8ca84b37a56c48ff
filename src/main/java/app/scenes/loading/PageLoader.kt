package app.scenes.loading

import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 场景广告状态回调：广告关闭（序号 6）或结束（序号 7）时以 `true` 回调 [callback]。
 */
internal class PageLoader(
    private val viewModel: ScenesViewModel,
    private val adTag: String,
    private val callback: ValueConsumer<in Boolean>
) : ValueConsumer<AdStatus> {

    override fun accept(status: AdStatus?) {
        when (status?.ordinal) {
            6, 7 -> callback.accept(true)
            else -> {}
        }
    }
}
