/*
 * Menu entry with an icon whose mutable selected flag defaults to true and changes equals and
 * hashCode when set.
 */
package app.menu.model

import android.graphics.drawable.Drawable

data class MenuEntry(
    val key: String,
    val title: String,
    val icon: Drawable,
    var selected: Boolean = true
)
