/*
 * Builds a console list screen: the title is set once the activity exists, and loadItems runs
 * asset reads on the IO dispatcher. It gathers an asset directory listing and an XML list, then
 * adds two labeled rows backed by that XML (only when it has items) followed by one row per listed
 * asset name. Each row's state text is produced later by its own fetchState.
 */
package app.console.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.xml.XmlListLoader
import app.console.R
import app.console.databinding.ConsoleListBinding
import app.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.strings.StringCipher

class VersionConsoleFragment : AbsConsoleFragment() {

    /**
     * Assigned in createBinding; recyclerView and onActivityCreated read it, so both throw if
     * createBinding has not run yet.
     */
    private lateinit var binding: ConsoleListBinding

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsoleListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 224))
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val context = requireActivity()
        val versions: Array<String>? = withContext(Dispatchers.IO) {
            val bytes = byteArrayOf()
            // each byte is xor-chained with the one before it
            for (i in bytes.size - 1 downTo 1) {
                // Walking from the end down means each byte is combined with its predecessor's
                // still-unchanged value.
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so it is combined with a fixed constant instead;
            // the guard skips an empty array.
            if (bytes.isNotEmpty()) bytes[0] = (92 xor bytes[0].toInt()).toByte()
            context.assets.list(String(bytes, Charsets.UTF_8))
        }
        // A null listing counts as zero assets.
        val assetsSize = versions?.size ?: 0

        // The two extra slots cover the optional labeled rows.
        val array = ArrayList<ConsoleItem>(assetsSize + 2)
        val version = XmlListLoader.AssetXmlLoader(
            StringDecoder.decode(byteArrayOf(), 242),
            StringCipher.decrypt(byteArrayOf(), 220)
        )
        val xddValues = withContext(Dispatchers.IO) { version.items }

        if (xddValues.isNullOrEmpty().not()) {
            // only added when the xml list has entries
            array.addItem(
                LabeledSequence(
                    StringCipher.decrypt(byteArrayOf(), 145),
                    version,
                    StringCipher.decrypt(byteArrayOf(), 245)
                )
            )
            array.addItem(
                LabeledSequence(
                    StringDecoder.decode(byteArrayOf(), 146),
                    version,
                    StringDecoder.decode(byteArrayOf(), 53)
                )
            )
        }

        versions?.let {
            it.forEach { value ->
                array.addItem(DashSplitSequence(value))
            }
        }

        return array
    }


    class LabeledSequence(
        label: CharSequence, private val version: XmlListLoader,
        private val name: String
    ) : StateConsoleItem(label) {

        override suspend fun fetchState(): CharSequence {
            // Looks up the value stored under name in the shared loader.
            return version.getValue(name)
        }
    }

    class DashSplitSequence(label: CharSequence) : StateConsoleItem(label) {

        override suspend fun fetchState(): CharSequence {
            // On a title with a dash, it is split at the first dash. For example, "lib-1.2"
            // becomes title "lib" and state "1.2". A title with no dash returns the current state
            // unchanged.
            return if (title.indexOf('-') == -1) state else {
                val index = title.indexOf('-')
                return title.subSequence(index+1, title.length).also {
                    title = title.subSequence(0, index)
                }
            }
        }

    }

    companion object
}
