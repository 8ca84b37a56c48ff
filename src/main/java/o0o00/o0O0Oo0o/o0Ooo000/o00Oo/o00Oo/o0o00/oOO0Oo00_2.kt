package o0o00.o0O0Oo0o.o0Ooo000.o00Oo.o00Oo.o0o00

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/** Loading drawable of the wallpaper-setting progress: a plain solid dot. */
class oOO0Oo00_2 : ShapeDrawable(OvalShape()) {
    init {
        paint.color = Color.parseColor("#FF3D8BFF")
        intrinsicWidth = 48
        intrinsicHeight = 48
    }
}
