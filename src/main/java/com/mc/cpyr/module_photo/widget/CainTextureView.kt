package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.view.TextureView

/**
 * CainTextureView
 * @see TextureView
 */
class CainTextureView(context: Context) : TextureView(context, null, 0)
