/*
 * Presents a pop-up scene whose dialog fragment reports a mode that is stored in type, and whose
 * item group is built from two timed suspend actions. The type field changes only after
 * findFragment has run and its dialog has called back; until then it stays 1.
 */
package app.cache.clean

import androidx.fragment.app.Fragment
import app.cache.disk.NewsPopupIds
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.NamedAction
import app.catalog.store.entries.TextRecord
import app.core.text.codec.ByteDecoder
import app.functional.PairConsumer
import app.functional.TripleConsumer
import app.module.registry.ScenePresenter
import app.support.ProcessUtils
import app.ui.scenes.layout.AdDialogFragment
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

/**
 * 弹框
 */
class NewsPopTab : ScenePresenter() {

    /**
     * Mode last reported by the dialog callback in findFragment; starts at 1.
     */
    var type = 1

    override val iconResId: Int
        get() = NewsPopupIds.news_tp__pop_danliangxj

    override fun createScope(): TextRecord =
        TextRecord(
            5,
            ByteDecoder.decode(byteArrayOf(), 40),
            StringDecoder.decode(byteArrayOf(), 72),
            "",
            StringDecoder.decode(byteArrayOf(), 137),
            StringDecoder.decode(byteArrayOf(), 113),
            StringDecoder.decode(byteArrayOf(), 140),
            StringDecoder.decode(byteArrayOf(), 250),
            StringDecoder.decode(byteArrayOf(), 136),
        ).also { it.position = 17; it.hint = "" }

    /**
     * Rebuilt on each read, so it sees the current type; a fresh list from createItems is wrapped
     * in an ItemGroup.
     */
    override val binder: ItemGroup get() {
        val list = mutableListOf<NamedAction>()
        if (type == 2) {
            list.addAll(createItems())
        } else {
            list.addAll(createItems())
        }
        return ItemGroup(StringDecoder.decode(byteArrayOf(), 190), "", list)
    }
    override fun findFragment(onComplete: PairConsumer<Fragment, Boolean>): Fragment =
        AdDialogFragment.newInstance(object : TripleConsumer<Fragment, Boolean, Int> {
            override fun consume(fragment: Fragment, cleared: Boolean, mode: Int) {
                // The mode is stored before forwarding, so code reacting to onComplete already
                // sees the new type.
                this@NewsPopTab.type = mode
                onComplete.consume(fragment, cleared)
            }
        })

    /**
     * Returns a new list of two actions, each suspending about 700 ms and then reporting true.
     */
    fun createItems(): MutableList<NamedAction> {
        val list = mutableListOf<NamedAction>()
        list.add(NamedAction(StringDecoder.decode(byteArrayOf(), 246), suspend {
            // Only the first action kills background apps before its pause; the second only waits.
            ProcessUtils.killBackgroundApps();
            delay(700)
            true
        }))
        list.add(NamedAction(ByteDecoder.decode(byteArrayOf(), 21), suspend {
            delay(700)
            true
        }))
        return list
    }

}
