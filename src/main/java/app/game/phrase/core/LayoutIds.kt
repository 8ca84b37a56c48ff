package app.game.phrase.core

/** The idiom game's layouts. */
object LayoutIds {
    @JvmField
    val game_phrase_item_phrase = R.layout.game_phrase_item_phrase

    @JvmField
    val game_phrase_item_phrase_answer = R.layout.game_phrase_item_phrase_answer
}
