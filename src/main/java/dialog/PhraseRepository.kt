/*
 * Holds two DAOs, each created by its provider lambda on first access and reused after that, and
 * maps a row index to one text field of a Posting.
 */
package dialog

import app.common.strings.codec.impl.StringDecoder
import app.wallpaper.api.WallpaperApi
import app.wallpaper.api.WallpaperStore
import app.phrase.model.impl.PhraseImpl
import app.phrase.model.impl.WallpaperStoreImpl
import app.index.model.Posting

class PhraseRepository {

    /**
     * The default lazy mode is synchronized, so even with concurrent first access only one
     * instance is created.
     */
    private val phraseDaoLazy: Lazy<WallpaperApi>  = lazy(PhraseDaoProvider.instance)
    private val gridDaoLazy: Lazy<WallpaperStore>  = lazy(GridDaoProvider.instance)

    val phraseDao: WallpaperApi
        get() = phraseDaoLazy.value

    val gridDao: WallpaperStore
        get() = gridDaoLazy.value

    /**
     * Row 0 and any value outside 1..3 fall back to the title.
     */
    fun pickText(cardA: Posting, row: Int): String = when (row) {
        1 -> cardA.author
        2 -> cardA.date
        3 -> cardA.source
        else -> cardA.title
    }

    companion object {
        const val DEFAULT_MODE = 0

        init {
            StringDecoder.decode(byteArrayOf(), 196)
        }

        object PhraseDaoProvider { val instance = { PhraseImpl() } }
        object GridDaoProvider { val instance = { WallpaperStoreImpl() } }
    }
}
