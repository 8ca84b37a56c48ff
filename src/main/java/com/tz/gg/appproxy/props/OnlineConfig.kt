/*
 * Builds a console list screen whose rows show text summaries of sections of the current AppConfig
 * and of counters read from CounterStores. OnlineConfig inflates its layout in createBinding, sets
 * the title once the activity exists, and returns thirteen items in a fixed order from loadItems.
 * Each item extends ConfigCi, whose loadText fetches the config, lets the subclass select one
 * section and only then calls describe to format it, so describe never receives a null config or
 * section. The counter-based items suspend on CounterStores queries inside describe, so their text
 * is ready only after those queries complete.
 */
package com.tz.gg.appproxy.props

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import async.value.core.coroutines.await
import com.stats.core.data.local.counter.store.CounterStores
import com.strings.builder.core.TextAppender
import com.strings.codec.core.TextCodec
import com.tz.gg.appproxy.config.AppConfig
import com.tz.gg.appproxy.config.ConfigRepository
import com.tz.gg.appproxy.config.bean.WinMsg
import com.tz.gg.appproxy.config.model.ExtraConfig
import com.tz.gg.appproxy.config.model.FeatureConfig
import com.tz.gg.appproxy.config.model.ServerConfig
import com.tz.gg.appproxy.config.model.SlotConfig
import com.tz.gg.appproxy.config.model.StatusConfig
import com.tz.gg.appproxy.databinding.PppLayoutConsoleListBinding
import com.tz.gg.appproxy.task.TaskRunners
import text.codec.StringCodec

class OnlineConfig : ConsoleListFragment() {
    /**
     * Assigned only in createBinding, so reading recyclerView or setting the title before the view
     * is created throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PppLayoutConsoleListBinding
    /**
     * Reads through binding on every access, so it always returns the list from the most recently
     * inflated layout.
     */
    override val recyclerView: RecyclerView
        get() = binding.recyclerView


    /**
     * Inflates without attaching to the parent and stores the binding in the field before
     * returning it, so the recyclerView getter and onActivityCreated can rely on it.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        val binding = PppLayoutConsoleListBinding.inflate(inflater, group, false)
        this.binding = binding
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set here rather than in createBinding, which works because the view and
        // therefore the binding field already exist by the time onActivityCreated runs.
        binding.setTitle(StringCodec.decode(byteArrayOf(), 224))
    }

    /**
     * Row order on screen follows the order of these calls. The capacity of 16 only presizes the
     * list for its thirteen entries.
     */
    override suspend fun loadItems(): ArrayList<ConsoleListFragment.Item> {
        return ArrayList<ConsoleListFragment.Item>(16).apply {
            addItem(this, FirstDelayCi())
            addItem(this, StatusCi())
            addItem(this, SlotTypeCi())
            addItem(this, ServerCountCi())
            addItem(this, ExtraCi())
            addItem(this, FeatureNameCi())
            addItem(this, WinMsgCi())
            addItem(this, CountLimitCi())
            addItem(this, CountCi())
            addItem(this, CountDetailCi())
            addItem(this, TotalCountCi())
            addItem(this, SimpleCountCi())
            addItem(this, ListCi())
        }
    }

    /**
     * Only delegates to the base class. The binding field keeps its last value after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Joins with joinToString's default ", " separator, so entries a and b become "a, b". An
         * empty list gives "", the same result joinToString would give. Callers turn a null list
         * into null instead, so a null list and an empty list are rendered differently.
         */
        private fun joinEntries(list: List<FeatureConfig.Entry>): String {
            return if (list.isEmpty()) "" else list.joinToString { it.toString() }
        }
    }

    /**
     * Item backed by a section of the current [AppConfig]; shows a fallback text
     * when no config or no section is available.
     */
    abstract class ConfigCi<F>(title: CharSequence) : ConsoleListFragment.TextItem(title) {
        /**
         * Two early returns with different fallback texts tell apart "no config loaded" and
         * "config present but this section missing".
         */
        override suspend fun loadText(): CharSequence {
            val config = ConfigRepository.getConfig() ?: return StringCodec.decode(byteArrayOf(), 144)
            // select is a plain function while describe may suspend, so only the formatting step
            // can wait on stores or task runners.
            val value: F = select(config) ?: return TextCodec.decode(byteArrayOf(), 71)
            return describe(config, value)
        }

        /**
         * Called only with a non-null section that was returned by select for the same config.
         */
        abstract suspend fun describe(config: AppConfig, value: F): CharSequence
        /**
         * Returns null when the section is absent, which makes loadText show the missing-section
         * fallback.
         */
        abstract fun select(config: AppConfig): F?
    }

    /**
     * Shared by the eight items that read featureConfig, so when that section is null all eight
     * show the same fallback text.
     */
    abstract class FeatureCi(title: CharSequence) : ConfigCi<FeatureConfig>(title) {
        override fun select(config: AppConfig): FeatureConfig? {
            return config.featureConfig
        }
    }

    /**
     * Lists the six delay values of the feature section, each one prefixed with its own label.
     */
    class FirstDelayCi : FeatureCi(TextCodec.decode(byteArrayOf(), 168)) {
        override suspend fun describe(config: AppConfig, value: FeatureConfig): CharSequence {
            val first = getDelayStatus(value.firstDelay, TextCodec.decode(byteArrayOf(), 129))
            val second = getDelayStatus(value.secondDelay, StringCodec.decode(byteArrayOf(), 209))
            val third = getDelayStatus(value.thirdDelay, StringCodec.decode(byteArrayOf(), 155))
            val fourth = getDelayStatus(value.fourthDelay, TextCodec.decode(byteArrayOf(), 62))
            val fifth = getDelayStatus(value.fifthDelay, TextCodec.decode(byteArrayOf(), 201))
            val sixth = getDelayStatus(value.sixthDelay, TextCodec.decode(byteArrayOf(), 97))
            // The first status seeds the builder, and the remaining five are appended in order
            // from second to sixth, so the output keeps that sequence.
            val builder = TextAppender.newBuilder(first)
            TextAppender.appendField(byteArrayOf(), 133, builder, second)
            TextAppender.appendField(byteArrayOf(), 114, builder, third)
            TextAppender.appendField(byteArrayOf(), 38, builder, fourth)
            TextAppender.appendField(byteArrayOf(), 43, builder, fifth)
            return TextAppender.finishField(byteArrayOf(75, 107), 112, builder, sixth)
        }

        /**
         * Concatenates the label and the delay, so label "a" with delay 300 gives "a300". The work
         * runs through a TaskRunners single and is awaited, so the six calls in describe run one
         * after another.
         */
        suspend fun getDelayStatus(delay: Long, name: String): String {
            val single = TaskRunners.get().single { "$name$delay" }
            return single.await()
        }
    }

    class StatusCi : ConfigCi<StatusConfig>(StringCodec.decode(byteArrayOf(), 225)) {
        override suspend fun describe(config: AppConfig, value: StatusConfig): CharSequence {
            // Renders the section's own toString, then a separator, then its detail, and finally a
            // literal "]".
            return "$value${StringCodec.decode(byteArrayOf(), 194)}${value.detail}]"
        }

        override fun select(config: AppConfig): StatusConfig? {
            return config.statusConfig
        }
    }

    class SlotTypeCi : ConfigCi<SlotConfig>(StringCodec.decode(byteArrayOf(), 0)) {
        override suspend fun describe(config: AppConfig, value: SlotConfig): CharSequence {
            // Each slot's type is read null-safely, so a missing slot appends "null" in its place
            // rather than throwing.
            val builder = StringBuilder()
                .append(StringCodec.decode(byteArrayOf(), 190))
                .append(value.first?.type)
                .append(StringCodec.decode(byteArrayOf(), 223))
                .append(value.second?.type)
                .append(TextCodec.decode(byteArrayOf(), 129))
                .append(value.third?.type)
                .append(StringCodec.decode(byteArrayOf(), 40))
            // The fourth slot's type is appended last and the text is closed with '}'.
            return TextAppender.appendAndClose(builder, value.fourth?.type, '}')
        }

        override fun select(config: AppConfig): SlotConfig? {
            return config.slotConfig
        }
    }

    class ServerCountCi : ConfigCi<ServerConfig>(TextCodec.decode(byteArrayOf(), 26)) {
        override suspend fun describe(config: AppConfig, value: ServerConfig): CharSequence {
            val entries = value.entries
            // A null entry list counts as 0, so three entries give 3 and a missing list gives 0.
            val count = entries?.size ?: 0
            return "${TextCodec.decode(byteArrayOf(), 52)}$count"
        }

        override fun select(config: AppConfig): ServerConfig? {
            return config.serverConfig
        }
    }

    class ExtraCi : ConfigCi<ExtraConfig>(TextCodec.decode(byteArrayOf(), 201)) {
        override suspend fun describe(config: AppConfig, value: ExtraConfig): CharSequence {
            // Wraps the section's toString in literal braces.
            return "{$value}"
        }

        override fun select(config: AppConfig): ExtraConfig? {
            return config.extraConfig
        }
    }

    class FeatureNameCi : FeatureCi(StringCodec.decode(byteArrayOf(), 13)) {
        override suspend fun describe(config: AppConfig, value: FeatureConfig): CharSequence {
            val label = value.label
            val subLabel = value.subLabel
            val builder = StringBuilder()
            TextAppender.appendField(byteArrayOf(), 25, builder, label)
            TextAppender.appendEntry(byteArrayOf(), 137, builder, subLabel)
            // The state is always appended after both labels.
            return builder.append(TextCodec.decode(byteArrayOf(), 236)).append(value.state).toString()
        }
    }

    class WinMsgCi : ConfigCi<List<WinMsg>>(TextCodec.decode(byteArrayOf(), 203)) {
        override fun select(config: AppConfig): List<WinMsg>? = config.winMessages

        override suspend fun describe(config: AppConfig, value: List<WinMsg>): CharSequence {
            // An empty message list returns a fixed text and skips the per-category counting.
            return if (value.isEmpty()) StringCodec.decode(byteArrayOf(), 192)
            else {
                // number of messages per category
                val map = ArrayMap<String, Int>(4).apply {
                    // Counts messages per cateType, so types [a, b, a] give a=2 and b=1. ArrayMap
                    // iterates in its own key order, which is not necessarily the order in which
                    // types first appeared.
                    value.forEach { wm ->
                        val count = this.get(wm.cateType) ?: 0
                        this[wm.cateType] =
                            count + 1
                    }
                }
                // Built after the map is filled: the result is the total message count followed by
                // this per-category list, closed by '}'.
                val sbuilder = StringBuilder()
                for (entry in map.entries) {
                    // The separator goes only between entries, never before the first one.
                    if (sbuilder.isNotEmpty()) sbuilder.append(StringCodec.decode(byteArrayOf(), 252))
                    sbuilder.append(entry.key)
                    sbuilder.append(TextCodec.decode(byteArrayOf(), 7))
                    val count: Int = entry.value
                    sbuilder.append(count)
                }
                "${TextCodec.decode(byteArrayOf(), 5)}${value.size}${TextCodec.decode(byteArrayOf(), 228)}${sbuilder}}"
            }
        }

    }

    class CountLimitCi : FeatureCi(TextCodec.decode(byteArrayOf(), 123)) {
        override suspend fun describe(config: AppConfig, value: FeatureConfig): CharSequence {
            // Shows the joined limit entries, then the current counter value with the configured
            // limit in parentheses.
            val limit = value.countLimit
            val store = CounterStores.get()
            // counter key, stored encoded and decoded in place
            val bs = byteArrayOf()
            for (i in 14 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (179 xor bs[0].toInt()).toByte()
            // The counter is read from the store under that key and awaited here, so this row
            // waits on the store query.
            val count = store.queryCount(String(bs, Charsets.UTF_8)).await()
            val entries = value.limitEntries
            // A null entry list stays null instead of becoming an empty string.
            val joined = if (entries != null) joinEntries(entries) else null
            val builder = StringBuilder()
            TextAppender.appendEntry(byteArrayOf(), 139, builder, joined)
            // With count 3 and limit 5 the text ends in "3(5)".
            return builder.append(TextCodec.decode(byteArrayOf(), 10)).append(count).append('(').append(limit).append(')').toString()
        }
    }

    /**
     * Shows the count title, the joined count entries, and the stored counter next to the
     * configured maximum.
     */
    class CountCi : FeatureCi(StringCodec.decode(byteArrayOf(), 115)) {
        override suspend fun describe(config: AppConfig, value: FeatureConfig): CharSequence {
            val entries = value.countEntries
            val joined = if (entries != null) joinEntries(entries) else null
            val store = CounterStores.get()
            // counter key, stored encoded and decoded in place
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (115 xor bs[0].toInt()).toByte()
            // Suspends until the store answers with the current count.
            val count = store.queryCount(String(bs, Charsets.UTF_8)).await()
            val max = value.countMax
            val builder = StringBuilder()
            builder.append(TextCodec.decode(byteArrayOf(), 140))
            builder.append(value.countTitle)
            TextAppender.appendEntry(byteArrayOf(), 32, builder, joined)
            val result = builder.append(TextCodec.decode(byteArrayOf(), 15)).append(count).append('(')
                .append(max)
            // The parenthesis opened for the maximum is left to finish, which appends the closing
            // text.
            return TextAppender.finish(byteArrayOf(), 244, result)
        }
    }

    /**
     * Combines the detail title, name and entries with the counter value, the detail limit, the
     * labels and the note.
     */
    class CountDetailCi : FeatureCi(StringCodec.decode(byteArrayOf(), 67)) {
        override suspend fun describe(config: AppConfig, value: FeatureConfig): CharSequence {
            val limit = value.detailLimit
            val store = CounterStores.get()
            // counter key, stored encoded and decoded in place
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (225 xor bs[0].toInt()).toByte()
            // The counter value is awaited before any text is built.
            val count = store.queryCount(String(bs, Charsets.UTF_8)).await()
            val name = value.detailName
            val label = value.label
            val subLabel = value.subLabel
            val note = value.detailNote
            val entries = value.detailEntries
            val joined = if (entries != null) joinEntries(entries) else null
            val builder = StringBuilder()
            builder.append(TextCodec.decode(byteArrayOf(), 6))
            builder.append(value.detailTitle)
            TextAppender.appendEntry(byteArrayOf(), 6, builder, name)
            TextAppender.appendEntry(byteArrayOf(), 26, builder, joined)
            builder.append(StringCodec.decode(byteArrayOf(), 252))
            // Count and limit appear as "count(limit"; the following appends continue inside that
            // group until finishEntry closes the text.
            builder.append(count)
            builder.append('(')
            builder.append(limit)
            TextAppender.appendEntry(byteArrayOf(), 195, builder, label)
            TextAppender.appendField(byteArrayOf(), 97, builder, note)
            return TextAppender.finishEntry(byteArrayOf(), 68, builder, subLabel)
        }
    }

    /**
     * Reads two values from the stores, a counter and a stored value, and shows both after the
     * title, total value, entries and name.
     */
    class TotalCountCi : FeatureCi(TextCodec.decode(byteArrayOf(), 95)) {
        override suspend fun describe(config: AppConfig, value: FeatureConfig): CharSequence {
            val entries = value.totalEntries
            val joined =
                if (entries != null) joinEntries(entries) else null
            val name = value.totalName
            val store = CounterStores.get()
            // counter key, stored encoded and decoded in place
            val bs = byteArrayOf()
            for (i in 14 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (134 xor bs[0].toInt()).toByte()
            // The first figure is a count query, and its result is awaited before the second key
            // is prepared.
            val first = store.queryCount(String(bs, Charsets.UTF_8)).await()
            val valueStore = CounterStores.get()
            val valueKey = byteArrayOf()
            for (i in 17 downTo 1) {
                valueKey[i] = (valueKey[i].toInt() xor valueKey[i - 1].toInt()).toByte()
            }
            valueKey[0] = (valueKey[0].toInt() xor 54).toByte()
            // This second read uses queryValue with 0 as its second argument, unlike the count
            // queries used elsewhere in this file.
            val second = valueStore.queryValue(String(valueKey, Charsets.UTF_8), 0).await()
            val builder = StringBuilder()
            builder.append(StringCodec.decode(byteArrayOf(), 157))
            builder.append(value.totalTitle)
            builder.append(TextCodec.decode(byteArrayOf(), 221))
            builder.append(value.totalValue)
            TextAppender.appendEntry(byteArrayOf(), 154, builder, joined)
            TextAppender.appendField(byteArrayOf(), 131, builder, name)
            val result = builder.append(StringCodec.decode(byteArrayOf(), 118)).append(first)
                .append(TextCodec.decode(byteArrayOf(), 51)).append(second)
            // finish appends the closing text after the second figure.
            return TextAppender.finish(byteArrayOf(), 175, result)
        }

    }

    /**
     * Shows the simple title, the joined entries and one counter value.
     */
    class SimpleCountCi : FeatureCi(TextCodec.decode(byteArrayOf(), 222)) {
        override suspend fun describe(config: AppConfig, value: FeatureConfig): CharSequence {
            val entries = value.simpleEntries
            val joined =
                if (entries != null) joinEntries(entries) else null
            val store = CounterStores.get()
            // counter key, stored encoded and decoded in place
            val bs = byteArrayOf()
            for (i in 12 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (29 xor bs[0].toInt()).toByte()
            // The counter value is awaited before formatting.
            val count = store.queryCount(String(bs, Charsets.UTF_8)).await()
            val builder = StringBuilder()
            builder.append(StringCodec.decode(byteArrayOf(), 234))
            builder.append(value.simpleTitle)
            TextAppender.appendField(byteArrayOf(), 41, builder, joined)
            val result = builder.append(TextCodec.decode(byteArrayOf(), 108)).append(count)
            // Same closing call as CountCi, but no parenthesised maximum is appended before it.
            return TextAppender.finish(byteArrayOf(), 244, result)
        }

    }

    class ListCi : FeatureCi(StringCodec.decode(byteArrayOf(), 183)) {
        override suspend fun describe(config: AppConfig, value: FeatureConfig): CharSequence {
            val entries = value.listEntries
            val joined =
                if (entries != null) joinEntries(entries) else null
            // In the string template a null entry list renders as the literal text "null", and a
            // literal '}' closes the row.
            return "${StringCodec.decode(byteArrayOf(), 50)}${value.listTitle}${StringCodec.decode(byteArrayOf(), 102)}$joined}"
        }

    }
}
