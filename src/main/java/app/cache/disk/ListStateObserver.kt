package app.cache.disk

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import ads.splash.SplashAdController
import ads.nativead.hostimpl.HostFactory
import app.boot.task.StringKeys
import app.cache.disk.adstyle.AdStyles
import app.cache.disk.adstyle.AlternateAdRenderer
import app.cache.disk.adstyle.DefaultAdRenderer
import app.cache.disk.databinding.NewsFeedBinding
import app.proxy.cache.adapter.PageAdapter
import app.proxy.cache.result.ListResult
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout

class ListStateObserver<T>(
    val fragment: NewsFeedListFragment,
    val adapter: PageAdapter,
) : Observer<T> {

    override fun onChanged(value: T) {
        val result = value as ListResult
        val layout: SwipeRefreshLoadingStateLayout = (fragment.binding as NewsFeedBinding).refreshLayout
        when {
            result.isSuccess() -> {
                adapter.setData(result.data as List<*>)
                layout.setRefreshing(false)

                StringKeys.instance.getFirstStore().log(decodeString(byteArrayOf(), 14, 52))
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
                    layout.updateStateViews()
                    layout.addView(layout.errorView.view)

                    // 尝试加载广告，如果加载完成用封装好的视图展示出来即可
                    val container: FrameLayout? = layout.errorView.view.findViewById(R.id.ad_container)
                    if (container != null) {
                        container.removeAllViews()

                        val controller = SplashAdController.create()

                        val tag = decodeString(byteArrayOf(), 11, 14)
                        val host = HostFactory.create(container)
                        val owner = fragment.viewLifecycleOwner

                        // 随机选择广告样式
                        val styles = AdStyles.ids
                        val style = styles[(Math.random() * styles.size).toInt()]
                        val renderer = when (style) {
                            1 -> DefaultAdRenderer()
                            2 -> DefaultAdRenderer()
                            3 -> AlternateAdRenderer()
                            else -> DefaultAdRenderer()
                        }

                        controller.show(tag, host, owner, renderer) { }
                    }
                }

                StringKeys.instance.getFirstStore().log(decodeString(byteArrayOf(), 23, 165))
            }
        }
    }

    // 从末尾向前逐字节异或还原字符串
    private fun decodeString(bytes: ByteArray, lastIndex: Int, key: Int): String {
        for (i in lastIndex downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (key xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
