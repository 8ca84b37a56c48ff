/*
 * Turns observed list results into adapter and swipe-refresh updates for a news feed fragment.
 * Success replaces the adapter data and stops the spinner. Loading shows the spinner only over an
 * empty list. An error stops the spinner, and on an empty list it shows the error view with an ad
 * loaded into its container.
 */
package app.cache.disk

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import ads.splash.SplashAdController
import ads.nativead.hostimpl.create
import app.boot.task.StringKeys
import app.ads.template.Defaults as AdStyles
import app.ads.template.MediaTemplateView as AlternateAdRenderer
import app.ads.template.ImageTextTemplateView as DefaultAdRenderer
import app.cache.disk.databinding.NewsFeedBinding
import app.proxy.cache.adapter.PageAdapter
import app.base.core.lib.data.result.ListResult
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout

class ListStateObserver<T>(
    val fragment: NewsFeedListFragment,
    val adapter: PageAdapter,
) : Observer<T> {

    override fun onChanged(value: T) {
        // The observed value must be a ListResult, or this cast throws a ClassCastException.
        val result = value as ListResult<*>
        val layout: SwipeRefreshLoadingStateLayout = fragment.binding.refreshLayout
        when {
            result.isSuccess() -> {
                adapter.setData(result.data as List<*>)
                layout.setRefreshing(false)

                StringKeys.instance.firstStore.log(decodeString(byteArrayOf(), 14, 52))
            }

            result.isLoading() -> {
                // 仅在列表为空时显示刷新状态
                if (adapter.itemCount != 0) return
                layout.setRefreshing(true)
            }

            result.isError() -> {
                layout.setRefreshing(false)
                // 是否首次刷新时触发的错误
                if (adapter.itemCount == 0) {
                    // 更新状态视图后展示错误视图
                    layout.notifyDataSetChanged()
                    layout.addView(layout.errorView.root)

                    // 尝试加载广告，如果加载完成用封装好的视图展示出来即可
                    val container: FrameLayout? = layout.errorView.root.findViewById(R.id.ad_container)
                    if (container != null) {
                        // Empties the container first so the new ad is its only content.
                        container.removeAllViews()

                        val controller = SplashAdController.Factory.create()

                        val tag = decodeString(byteArrayOf(), 11, 14)
                        val host = create(container)
                        val owner = fragment.viewLifecycleOwner

                        // 随机选择广告样式
                        val styles = AdStyles.SIZES
                        // Math.random() lies in [0, 1), so the index stays below size; with four
                        // styles, 0.6 gives index 2. Only style 3 picks AlternateAdRenderer.
                        val style = styles[(Math.random() * styles.size).toInt()]
                        val renderer = when (style) {
                            1 -> DefaultAdRenderer()
                            2 -> DefaultAdRenderer()
                            3 -> AlternateAdRenderer()
                            else -> DefaultAdRenderer()
                        }

                        // The completion lambda is empty, so the load outcome is not acted on
                        // here.
                        controller.load(tag, host, owner, renderer) { }
                    }
                }

                StringKeys.instance.firstStore.log(decodeString(byteArrayOf(), 23, 165))
            }
        }
    }

    // 从末尾向前逐字节异或还原字符串
    private fun decodeString(bytes: ByteArray, lastIndex: Int, key: Int): String {
        // Walks backward so each byte is XORed with its predecessor before that one changes,
        // editing the caller's array in place. Bytes [5, 6], lastIndex 1, key 3 give byte 1 = 6
        // xor 5 = 3, then byte 0 = 3 xor 5 = 6.
        for (i in minOf(lastIndex, bytes.size - 1) downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The guard keeps an empty array from failing at index 0.
        if (bytes.isNotEmpty()) bytes[0] = (key xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
