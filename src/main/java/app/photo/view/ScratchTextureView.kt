/*
 * A TextureView built from code alone, with a null attribute set and a zero default style.
 */
package app.photo.view

import android.content.Context
import android.view.TextureView

class ScratchTextureView(context: Context) :
    TextureView(context, null, 0)
