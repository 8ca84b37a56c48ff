/*
 * Picks a random row and column and fetches a first card, then takes that card's text for the row
 * as the match. It then fetches a second card using the column, the match and the first card's
 * path, and starts over with new coordinates whenever either card is null. The grid's chosen row
 * takes text from the second card and its chosen column from the first. The crossing cell is
 * pinned and all other cells stay empty. The answer options are the fetched fills plus the match
 * at a random position.
 */
package dialog

import android.util.Log
import app.common.format.codec.StringAppender
import app.common.strings.codec.impl.StringDecoder
import app.index.detail.Group2
import app.index.detail.Note
import app.index.detail.Tag
import util.text.TextDecoder

/**
 * Builds a random 4x4 phrase grid with answer options, retrying until both
 * entries needed for the grid are available.
 */
class PhraseDataLoader(private val repository: PhraseRepository) {

    fun load(): Group2 {
        while (true) {
            // Both indices fall in 0..3, which matches the grid size and the four cases of
            // pickText.
            val column = (0 until 4).random()
            val row    = (0 until 4).random()

            val tag = StringDecoder.decode(byteArrayOf(), 59)
            val builder = StringBuilder()
            StringAppender.appendLabeledInt(byteArrayOf(), 4, builder, column)
            StringAppender.appendLabeledIndex(byteArrayOf(), 210, builder, row)
            Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 239)).append(1.0f).toString())

            val cardA = repository.phraseDao.fetchFeed()

            Log.i(TextDecoder.decode(byteArrayOf(), 227), StringDecoder.decode(byteArrayOf(), 136) + cardA)

            // A null first card throws away both coordinates, and the loop ends only by returning
            // a result or by the exception thrown for a missing page.
            if (cardA == null) {
                Log.i(TextDecoder.decode(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 137))
                continue
            }

            // The match is the first card's field for the chosen row, so it always equals the text
            // of the pinned crossing cell.
            val match   = repository.pickText(cardA, row)
            Log.i(StringDecoder.decode(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 253) + match)

            val cardB = repository.phraseDao.fetchWallpaper(
                index = column,
                lang = match,
                tag = cardA.path,
                aspect = 1.0f
            )

            Log.i(TextDecoder.decode(byteArrayOf(), 229), TextDecoder.decode(byteArrayOf(), 29) + cardB)

            if (cardB == null) {
                Log.i(StringDecoder.decode(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 204))
                continue
            }

            val cells = mutableListOf<Note>()
            for (r in 0 until 4) {
                for (c in 0 until 4) {
                    when {
                        // Cells are added in row-major order, index r*4+c. With row 2 and column
                        // 1, index 9 is pinned with cardA's date. Indices 8, 10 and 11 take
                        // cardB's title, date and source, and indices 1, 5 and 13 take cardA's
                        // title, author and source.
                        r == row && c == column ->
                            cells += Note(repository.pickText(cardA, r), pinned = true)
                        r == row ->
                            cells += Note(repository.pickText(cardB, c))
                        c == column ->
                            cells += Note(repository.pickText(cardA, r))
                        else ->
                            cells += Note(null)
                    }
                }
            }

            // A null page throws instead of retrying, and each of its elements is asserted
            // non-null when it is turned into a Tag.
            val fills = repository.phraseDao.fetchPage(
                page = column,
                lang = match,
                count = 3,
                aspect = 1.0f
            ) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 151))

            val suggestions = mutableListOf<Tag>()
            fills.forEach { suggestions += Tag(label = it!!) }
            // The range 0..fills.size is inclusive, so the match can also go last: three fills
            // give four possible slots.
            suggestions.add(
                (0..fills.size).random(),
                Tag(label = match)
            )

            // The rank and size fields carry the chosen column and row.
            return Group2(
                rank    = column,
                size    = row,
                start   = cardA,
                end     = cardB,
                name    = match,
                notes   = cells,
                members = suggestions
            )
        }
    }
}
