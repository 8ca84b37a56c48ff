package com.mc.cpyr.module_photo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Rotating loading indicator shown while a photo is being scanned.
 */
class RotateLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
