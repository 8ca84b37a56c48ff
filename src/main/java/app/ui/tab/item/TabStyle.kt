/*
 * Holds one shared, mutable tab text size and bottom-text colour resource, so any write changes
 * them for every reader.
 */
package app.ui.tab.item

import app.main.feature.ui.R

import common.strings.StringDecoder

object TabStyle {
    @JvmField
    var textSize: Float = 14f
    @JvmField
    var bottomTextRes = R.color.kits_bottom_text

    init {
        StringDecoder.decode(byteArrayOf(), 59)
    }
}
