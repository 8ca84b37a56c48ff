/*
 * Normalizes the publisher and language text of book records through online config. The
 * JunkDatabase record source is created only when first read.
 */
package app.module.clean.cache.path

import app.config.online.core.text.OnlineConfig
import app.books.model.BookRecord
import app.books.source.RecordSource
import app.protect.strings.codec.ByteDecoder.StringDecoder
import com.vellafen.api.db.JunkDatabase
import guard.StringDecoder.TextDecoder

class CacheProcessor {

    val lazyDatabase: Lazy<RecordSource> = lazy {
        JunkDatabase.getInstance().recordSource()
    }

    /**
     * Changes the given records in place and returns the same list. Null input returns null, and a
     * null or empty publisher or language is left unchanged.
     */
    fun processEntries(records: List<BookRecord>?): List<BookRecord>? {
        records?.forEach { record ->
            val publisher = record.publisher
            val language = record.language
            if (!publisher.isNullOrEmpty()) {
                record.publisher = OnlineConfig.resolve(publisher).replace(TextDecoder.decode(byteArrayOf(-80), 146), "")
            }
            if (!language.isNullOrEmpty()) {
                record.language = OnlineConfig.resolve(language).replace(StringDecoder.decode(byteArrayOf(), 183), "")
            }
        }
        return records
    }
}
