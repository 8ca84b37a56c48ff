/*
 * Shares one lazily created resolver that fetches records for the given ids and normalizes their
 * publisher and language in place before returning them.
 */
package app.module.clean.cache.path

import app.books.model.BookRecord

class PathResolver {

    companion object Instance {
        val lazyResolver = lazy { PathResolver() }

        val resolver: PathResolver
            get() = lazyResolver.value
    }

    val cacheProcessor = CacheProcessor()

    fun resolvePaths(paths: List<String>): List<BookRecord> {
        val records = cacheProcessor.lazyDatabase.value.findByIds(paths)
        cacheProcessor.processEntries(records)
        return records
    }
}
