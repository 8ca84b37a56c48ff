/*
 * Runs the given action each time an ad status with enum ordinal 6 arrives; all other statuses are
 * ignored.
 */
package app.wallpaper.detail.ui

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.functions.Consumer

/**
 * 广告状态的枚举序号为 6 时执行 [action]。
 */
class AdStatusConsumer<T>(val action: () -> Unit) : Consumer<AdStatus> {
    override fun accept(status: AdStatus) {
        if (status != null && status.ordinal == 6) {
            action()
        }
    }
}
