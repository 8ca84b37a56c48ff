/*
 * Builds an uninstall popup scene that accepts only a non-empty string payload and supplies an
 * icon, a text record and a group of three named actions. Each action does its work, waits 700 ms
 * and returns true. The second action runs TextUpdateCoroutine on the IO dispatcher with this
 * presenter.
 */
package app.cache.clean

import app.crypto.strings.codec.impl.StringCipher
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.TextRecord
import app.module.registry.ScenePresenter
import app.cache.disk.NewsPopupIds
import app.support.ProcessUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import secure.text.TextCipher

/**
 * 卸载弹窗场景：提供三个操作，每个操作完成后等待 700 毫秒
 */
class UninstallPopupTask : ScenePresenter() {

    override suspend fun checkAvailability(data: Any?): Boolean {
        val text = data as? String
        // Null, a non-String value and an empty string all yield false; any other string leads to
        // true after a switch to IO that does nothing more.
        if (text.isNullOrEmpty()) return false
        return withContext(Dispatchers.IO) {
            true
        }
    }

    override val iconResId: Int get() = NewsPopupIds.nf_img_pop_uninstall

    /**
     * Position 21 and an empty hint are set on the record after it is built.
     */
    override fun createScope(): TextRecord = TextRecord(
        7,
        TextCipher.decrypt(byteArrayOf(), 4),
        TextCipher.decrypt(byteArrayOf(), 148),
        "",
        TextCipher.decrypt(byteArrayOf(), 122),
        TextCipher.decrypt(byteArrayOf(), 6),
        TextCipher.decrypt(byteArrayOf(), 169),
        TextCipher.decrypt(byteArrayOf(), 223),
        StringCipher.decrypt(byteArrayOf(), 84)
    ).apply { position = 21; hint = "" }

    /**
     * As a getter, it builds a new list and group on every read.
     */
    override val binder: ItemGroup get() {
        val actions = mutableListOf<NamedAction>()
        
        actions.add(NamedAction(StringCipher.decrypt(byteArrayOf(), 245)) {
            ProcessUtils.killBackgroundApps()
            delay(700)
            true
        })
        
        actions.add(NamedAction(TextCipher.decrypt(byteArrayOf(), 72)) {
            withContext(Dispatchers.IO) { TextUpdateCoroutine(this@UninstallPopupTask)() }
            delay(700)
            true
        })

        // The third action only waits, then reports true.
        actions.add(NamedAction(StringCipher.decrypt(byteArrayOf(), 120)) { 
            delay(700); true 
        })

        return ItemGroup(
            key = StringCipher.decrypt(byteArrayOf(), 159), 
            title = "", 
            items = actions
        )
    }
}
