// Stand-in for the sticker-view library's DrawableSticker (the library is not served by Maven Central):
// a sticker that draws one drawable. Only the members the editor calls.
package app.changebg.sticker

import android.graphics.drawable.Drawable

class DrawableSticker(val drawable: Drawable)
