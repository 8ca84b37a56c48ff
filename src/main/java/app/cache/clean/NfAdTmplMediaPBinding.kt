/*
 * Presenter that supplies an icon, a text record built once per scope, and a group of three named
 * actions. Each action suspends for 700 ms and reports true, and only the first does other work:
 * it kills background apps and writes the freed amount into the cached record's footer.
 */
package app.cache.clean

import app.cache.disk.NewsPopupIds
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.TextRecord
import app.module.registry.ScenePresenter
import app.support.ProcessUtils
import app.text.builder.TextBuilderUtil
import app.text.codec.core.impl.StringDecoder
import kotlinx.coroutines.delay
import strings.table.StringTable

class NfAdTmplMediaPBinding : ScenePresenter() {

    override val iconResId: Int get() = NewsPopupIds.news_tp_pop_sjncbz

    /**
     * Position is set after construction, so the record is created with its default and then
     * changed to 5.
     */
    override fun createScope(): TextRecord = TextRecord(
        1,
        StringDecoder.decode(byteArrayOf(), 105),
        StringTable.decode(byteArrayOf(), 1),
        "",
        StringTable.decode(byteArrayOf(), 134),
        StringDecoder.decode(byteArrayOf(), 61),
        StringTable.decode(byteArrayOf(), 140),
        StringTable.decode(byteArrayOf(), 89),
        "",
    ).also { it.position = 5 }

    /**
     * A getter with a body, so every access builds a new group and new action list.
     */
    override val binder: ItemGroup get() {
        return ItemGroup(
            StringTable.decode(byteArrayOf(), 232),
            "",
            mutableListOf<NamedAction>().apply {
                add(NamedAction(StringTable.decode(byteArrayOf(), 198)) {
                    // The returned count is formatted into the footer of the already cached
                    // record, so that record changes in place.
                    val freedMB = ProcessUtils.killBackgroundApps()
                    val record = cachedScope
                    val builder = StringBuilder()
                    TextBuilderUtil.appendDecodedInt(byteArrayOf(), 219, builder, freedMB)
                    record.footer = builder.append(StringDecoder.decode(byteArrayOf(), 141)).toString()
                    delay(700)
                    true
                })

                // This action and the next one only wait 700 ms and return true.
                add(NamedAction(StringDecoder.decode(byteArrayOf(), 45)) {
                    delay(700)
                    true
                })

                add(NamedAction(StringDecoder.decode(byteArrayOf(), 59)) {
                    delay(700)
                    true
                })
            },
        )
    }
}
