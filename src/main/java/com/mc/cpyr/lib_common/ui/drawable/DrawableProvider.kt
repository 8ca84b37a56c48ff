package com.mc.cpyr.lib_common.ui.drawable

import android.graphics.drawable.Drawable

/** A view that hands out the drawable it shows. */
interface DrawableProvider {
    fun getDrawable(): Drawable?
}
