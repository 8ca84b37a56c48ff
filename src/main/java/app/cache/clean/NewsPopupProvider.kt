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

    override fun createScope(): TextRecord {
        val record = TextRecord(
            id = 1,
            title = KeyedStringDecoder.decode(byteArrayOf(), 169),
            content = KeyedStringDecoder.decode(byteArrayOf(), 109),
            footer = "",
            closeText = StringDecoder.decode(byteArrayOf(), 161),
            confirmText = StringDecoder.decode(byteArrayOf(), 166),
            sceneType = KeyedStringDecoder.decode(byteArrayOf(), 100),
            bg = StringDecoder.decode(byteArrayOf(), 115),
            action = "",
        )
        record.position = 7
        return record
    }

    override fun getBinder(): ItemGroup {
        return ItemGroup(
            header = StringDecoder.decode(byteArrayOf(), 141),
            footer = "",
            actions = arrayListOf(
                NamedAction(
                    label = KeyedStringDecoder.decode(byteArrayOf(), 115),
                    onClick = {
                        val killed = ProcessUtils.killBackgroundApps()
                        // Status line: decoded prefix, the count, decoded suffix
                        val builder = StringBuilder()
                        TextBuilderUtil.appendDecoded(byteArrayOf(), 253, builder, killed)
                        scope.footer = builder.append(KeyedStringDecoder.decode(byteArrayOf(), 136)).toString()
                        delay(700)
                        true
                    },
                ),
                NamedAction(
                    label = StringDecoder.decode(byteArrayOf(), 26),
                    onClick = {
                        delay(700)
                        true
                    },
                ),
                NamedAction(
                    label = StringDecoder.decode(byteArrayOf(), 161),
                    onClick = {
                        delay(700)
                        true
                    },
                ),
            ),
        )
    }
}
