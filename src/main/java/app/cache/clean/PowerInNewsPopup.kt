/*
 * Presents the power-connected news popup as a ScenePresenter: it supplies an icon id, a group of
 * three named actions and the initial TextRecord scope. Each action suspends for 700 ms and then
 * returns true. Only the second action also rewrites the hint and body of the presenter's
 * cachedScope first, so its effect shows up through that shared record.
 */
package app.cache.clean

import kotlinx.coroutines.delay
import app.module.registry.ScenePresenter
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.TextRecord
import app.cache.disk.NewsPopupIds
import app.strings.codec.bytes.ByteDecoder
import decoders.TextDecoder

/**
 * 电源接入场景的新闻弹窗。
 *
 * 提供三个各等待 700 毫秒的操作项，其中第二项会先更新提示和正文。
 */
class PowerInNewsPopup : ScenePresenter() {

    override val iconResId: Int
        get() = NewsPopupIds.news_tp_pop_power_in

    /**
     * A computed getter, so every read builds a fresh ItemGroup with a new action list.
     */
    override val binder: ItemGroup get() {
        return ItemGroup(
            TextDecoder.Codec.decode(byteArrayOf(), 10), "",
            mutableListOf(
                NamedAction(
                    TextDecoder.Codec.decode(byteArrayOf(), 165),
                    {
                        delay(700)
                        true
                    },
                ),
                NamedAction(
                    TextDecoder.Codec.decode(byteArrayOf(), 235),
                    {
                        // The hint and body change before the delay, so both are already updated
                        // while the action waits.
                        val cachedScope = this@PowerInNewsPopup.cachedScope
                        cachedScope.hint = TextDecoder.Codec.decode(byteArrayOf(), 100)
                        cachedScope.body = TextDecoder.Codec.decode(byteArrayOf(), 211)
                        delay(700)
                        true
                    },
                ),
                NamedAction(
                    TextDecoder.Codec.decode(byteArrayOf(), 150),
                    {
                        delay(700)
                        true
                    },
                ),
            )
        )
    }

    override fun createScope(): TextRecord {
        return TextRecord(
            3,
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 231),
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 2),
            "",
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 198),
            TextDecoder.Codec.decode(byteArrayOf(), 3),
            ByteDecoder.StringDecoder.decode(byteArrayOf(), 138),
            TextDecoder.Codec.decode(byteArrayOf(), 155),
            "",
        ).also {
            // Position and hint are set after construction, so the hint ends up empty whatever the
            // constructor filled in.
            it.position = 13
            it.hint = ""
        }
    }
}
