/*
 * Groups a name, an anchor view and two view lists into a value object whose equality and hash
 * cover all four fields.
 */
package app.transition.model

import android.view.View
import app.util.text.StringDecoder

class TransitionPair(
    val name: String,
    val anchor: View,
    val sharedViews: List<View>,
    val targetViews: List<View>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionPair) return false

        if (name != other.name) return false
        // Views are compared with their own equals, which for View is normally identity. The lists
        // compare element by element, in order.
        if (anchor != other.anchor) return false
        if (sharedViews != other.sharedViews) return false
        if (targetViews != other.targetViews) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal pairs produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + anchor.hashCode()
        result = 31 * result + sharedViews.hashCode()
        result = 31 * result + targetViews.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 71) + name +
                StringDecoder.decode(byteArrayOf(), 26) + anchor +
                StringDecoder.decode(byteArrayOf(), 238) + sharedViews +
                StringDecoder.decode(byteArrayOf(), 151) + targetViews + ")"
    }
}
