package app.game.phrase.core

/** The idiom game's drawables. */
object DrawableIds {
    @JvmField
    val phrase_icon_text_sel = R.drawable.phrase_icon_text_sel

    @JvmField
    val phrase_icon_text_nor = R.drawable.phrase_icon_text_nor

    @JvmField
    val phrase_icon_answer_sel = R.drawable.phrase_icon_answer_sel

    @JvmField
    val phrase_icon_answer_nor = R.drawable.phrase_icon_answer_nor
}
