/*
 * Picks a random TaskRequest from the online config's extra items and wraps it in a
 * BrowserFragment. createFragment checks in order for a missing extra config, a config without
 * items, and no item drawn. At each failure it logs an error through StringKeys.secondStore and
 * returns null. bind marks the launch as pending with logging turned off.
 */
package app.ads.fragment

import androidx.fragment.app.Fragment
import app.config.online.OnlineConfig
import ad.sdk.config.AppSettings.Route2
import ad.sdk.config.TaskRequest
import app.boot.task.StringKeys
import app.launch2.LaunchBuilder
import app.flow.fragment.PathRequest
import app.flow.fragment.FragmentProvider
import app.listener.Task
import kotlin.random.Random

/**
 * 浏览器页面
 */
class BrowserFragmentFactory(request: PathRequest) : FragmentProvider {

    override fun createFragment(route: Route2, task: Task): Fragment? {
        val extraConfig = OnlineConfig.config?.extraConfig
        if (extraConfig == null) {
            // 逐字节异或链还原日志文本
            val bytes = byteArrayOf()
            // Runs from the last index down so each byte is XORed with its predecessor before that
            // predecessor changes; byte 0 is then XORed with a fixed value.
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 105).toByte()
            StringKeys.secondStore.error(String(bytes, Charsets.UTF_8))
            return null
        }
        if (!extraConfig.hasItems()) {
            // 逐字节异或链还原日志文本
            val bytes = byteArrayOf()
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 243).toByte()
            StringKeys.secondStore.error(String(bytes, Charsets.UTF_8))
            return null
        }
        // The non-null assertion depends on hasItems() having passed, and randomOrNull returns
        // null when the list is empty.
        val item = extraConfig.items!!.randomOrNull(Random.Default)
        if (item == null) {
            // 逐字节异或链还原日志文本
            val bytes = byteArrayOf()
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 78).toByte()
            StringKeys.secondStore.error(String(bytes, Charsets.UTF_8))
            return null
        }
        return createBrowserFragment(item)
    }

    private fun createBrowserFragment(item: TaskRequest): BrowserFragment = BrowserFragment.newInstance(item)

    /**
     * 绑定当前页面启动任务
     */
    override fun bind(builder: LaunchBuilder) {
        // Logging is disabled and the launch is held as pending for this page.
        builder.logEnabled = false
        builder.pending = true
    }
}
