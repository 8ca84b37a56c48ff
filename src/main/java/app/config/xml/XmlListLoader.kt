/*
 * Loads a flat list of name/value entries from an XML stream that a subclass opens, lazily on the
 * first read of items. Each direct child of the root tag becomes an Entry named by its tag and
 * valued by its text. After parsing, a lock guards swapping in the list and rebuilding the name
 * map that getValue reads. So start or items must run before lookups return anything but an empty
 * string.
 */
package app.config.xml

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import app.framework.AppComponentHolder
import app.lib.common.base.util.log.AppLog
import app.strings.build.TextBuilderUtil
import app.strings.decode.StringDecoder
import app.textcodec.TextCodec
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * XML リソースからキーと値のリストを読み込む基底クラス。
 *
 * 読み込み済みの場合、再読み込みは行われず既存のデータが返される。
 */
abstract class XmlListLoader{
    class Entry(name: String, value: String) {
        var name: String
            private set
        var value: String?

        init {

            /** キー */
            this.name = name

            /** 値（テキストが無い場合は空文字）  */
            this.value = value
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Entry && name == other.name && value == other.value
        }

        override fun hashCode(): Int {
            // The hash mixes both fields; for example a null value adds 0, leaving name.hashCode()
            // * 31.
            return name.hashCode() * 31 + (value?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return TextBuilderUtil.build(
                byteArrayOf(), 67,
                StringBuilder().append(TextCodec.decode(byteArrayOf(), 70)).append(name)
                    .append(StringDecoder.decode(byteArrayOf(), 235)).append(value)
            )
        }
    }

    /** 読み込んだ項目のリスト（空の場合はここで読み込む） */
    var items: List<Entry> = ArrayList()
        private set
        get() {
            // An empty list counts as not loaded, so a file with no entries, or a failed load, is
            // parsed again on each read.
            if (!field.isEmpty()) return field
            try {
                loadItems()
            } catch (e: Exception) {
                // Parse and I/O failures are logged with the root tag and swallowed, and the
                // current list is returned.
                AppLog.error(
                    e,
                    TextBuilderUtil.build(
                        byteArrayOf(), 182,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 19)).append(rootTag)
                    )
                )
            }
            return field
        }

    /** 読み込んだ項目を名前→項目マップで管理する  */
    private val itemsByName = HashMap<String, Entry>(16)

    /** 項目のルートとなる XML タグ名  */
    abstract val rootTag: String

    /** XML ファイルのストリームを取得する  */
    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context
    }

    /** 静的データの読み込み  */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun loadItems() {
        // Each load uses a fresh parser, and the decoded feature is disabled before input is set.
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 2), false)
        openStream().use { inputStream ->
            InputStreamReader(inputStream, StringDecoder.decode(byteArrayOf(), 76)).use { reader ->
                parser.setInput(reader)
                // 最初のスタートタグまで読み進める
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                // Parsing runs outside the lock; with duplicate names the list keeps every entry
                // while the map keeps only the last one.
                val tmp = parseItems(parser)
                synchronized(this) {
                    items = tmp
                    itemsByName.clear()
                    tmp.forEach { item ->
                        itemsByName[item.name] = item
                    }
                }
            }
        }
    }

    /** 子 XML タグを読み込み、項目のリストを作成  */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseItems(parser: XmlPullParser): List<Entry> {
        // Requires the parser to sit on the root start tag, which loadItems reaches before calling
        // this method.
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        var item: Entry? = null
        val list = ArrayList<Entry>()
        while (true) {
            val next = parser.next()
            // Stops at the first end tag with the root name; for example <root><a>x</a><b/></root>
            // yields [a=x, b=""].
            if (next == XmlPullParser.END_TAG && parser.name == rootTag) break
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (item != null) {
                        // この区間でスタートタグが有る場合はスキップ
                        if (parser.eventType != XmlPullParser.START_TAG) {
                            throw IllegalStateException()
                        }
                        run {
                            // Depth starts at 1 for the nested start tag just read; each start
                            // adds one and each end subtracts one, so the loop stops at that tag's
                            // matching end.
                            var depth = 1
                            while (depth != 0) {
                                when (parser.next()) {
                                    XmlPullParser.END_TAG -> --depth
                                    XmlPullParser.START_TAG -> ++depth
                                }
                            }
                        }
                    }
                    // タグ名をキーとして新しい項目を開始する
                    item = Entry(parser.name, "")
                    continue
                }
                XmlPullParser.END_TAG -> {
                    // 終了タグで項目を確定する
                    if (item != null) {
                        list.add(item)
                    }
                    // Clearing the item after each end tag means text between children is ignored.
                    item = null
                    continue
                }
                XmlPullParser.TEXT -> {
                    if (item != null) {
                        val value = parser.text
                        // When one element has several text events, only the last is kept as the
                        // value.
                        item.value = value ?: ""
                    }
                }
            }

        }
        return list
    }

    /** 名前から値を取得する  */
    fun getValue(name: String): String {
        // Returns an empty string for unknown names and before the first load.
        return itemsByName[name]?.value ?: ""
    }

    /** [getValue] の演算子形式 */
    operator fun get(name: String): String = getValue(name)

    /** 項目を今読み込む */
    fun start() {
        // Reading the getter loads the file if nothing is loaded yet.
        items
    }

    companion object

    /** アセットから XML を読み込むローダー */
    class AssetXmlLoader(private val assetPath: String, override val rootTag: String) : XmlListLoader() {

        @Throws(IOException::class)
        override fun openStream(): InputStream {
            return getContext().assets.open(assetPath)
        }
    }
}
