package app.phrase.model.impl

import app.cache.dao.Index
import app.index.model.Posting
import app.wallpaper.api.WallpaperApi
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The idiom game's phrase source: reads the phrase database's DAO, one query per character position (0-3). */
class PhraseImpl : WallpaperApi {

    private val dao: Index
        get() = PhraseDatabase.databaseLazy.value.phraseDao()

    override fun fetchPage(page: Int, lang: String, count: Int, aspect: Float): List<String?>? = when (page) {
        0 -> dao.listMatches(lang, count)
        1 -> dao.listSuggestions(lang, count)
        2 -> dao.listPrefixed(lang, count)
        else -> dao.listRelated(lang, count)
    }

    override fun fetchWallpaper(index: Int, lang: String, tag: String, aspect: Float): Posting? = when (index) {
        0 -> dao.lookupExact(lang, tag)
        1 -> dao.lookupFuzzy(lang, tag)
        2 -> dao.lookupAlias(lang, tag)
        else -> dao.lookupPosting(lang, tag)
    }

    override fun fetchFeed(): Posting? = dao.root

    override suspend fun isAllowed(lang: String, tag: String): Boolean = withContext(Dispatchers.IO) {
        lang.isNotEmpty() && tag.isNotEmpty()
    }
}
