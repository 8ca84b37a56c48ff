/*
 * Supplies a scene presenter made of a text record and a group of three named actions. The record
 * from createScope is placed at position 7. The first action kills background apps through
 * ProcessUtils and writes a status line with the killed count into the footer of cachedScope, so
 * that cached record must exist before the action runs. The other two actions only wait. Each
 * action suspends for 700 ms and then returns true.
 */
package app.cache.clean

import app.cache.disk.NewsPopupIds
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.TextRecord
import app.module.registry.ScenePresenter
import app.support.ProcessUtils
import app.text.builder.ByteTextSource.TextBuilderUtil
import app.text.decode.ByteDecoder.StringDecoder.StringDecoder
import crypt.strings.KeyedStringDecoder
import kotlinx.coroutines.delay

class NewsPopupProvider : ScenePresenter() {
    override val iconResId: Int
        get() = NewsPopupIds.news_tp_pop_yxsdbm

    /**
     * Text fields are filled by the two decoders, and each call gets its own integer argument;
     * subtitle and body stay empty and type is fixed at 1.
     */
    override fun createScope(): TextRecord {
        val record = TextRecord(
            type = 1,
            name = KeyedStringDecoder.decode(byteArrayOf(), 169),
            label = KeyedStringDecoder.decode(byteArrayOf(), 109),
            subtitle = "",
            caption = StringDecoder.decode(byteArrayOf(), 161),
            description = StringDecoder.decode(byteArrayOf(), 166),
            category = KeyedStringDecoder.decode(byteArrayOf(), 100),
            footer = StringDecoder.decode(byteArrayOf(), 115),
            body = "",
        )
        record.position = 7
        return record
    }

    /**
     * binder is a getter, so every read builds a new ItemGroup with new action lambdas instead of
     * reusing one instance.
     */
    override val binder: ItemGroup get() {
        return ItemGroup(
            key = StringDecoder.decode(byteArrayOf(), 141),
            title = "",
            items = arrayListOf(
                NamedAction(
                    name = KeyedStringDecoder.decode(byteArrayOf(), 115),
                    block = {
                        val killed = ProcessUtils.killBackgroundApps()
                        // Status line: decoded prefix, the count, decoded suffix
                        val builder = StringBuilder()
                        TextBuilderUtil.appendDecoded(byteArrayOf(), 253, builder, killed)
                        cachedScope.footer = builder.append(KeyedStringDecoder.decode(byteArrayOf(), 136)).toString()
                        delay(700)
                        true
                    },
                ),
                NamedAction(
                    name = StringDecoder.decode(byteArrayOf(), 26),
                    block = {
                        delay(700)
                        true
                    },
                ),
                NamedAction(
                    name = StringDecoder.decode(byteArrayOf(), 161),
                    block = {
                        delay(700)
                        true
                    },
                ),
            ),
        )
    }
}
