/*
 * Turns flat sets of shape attributes (corner radii, solid or gradient colors, stroke) into
 * GradientDrawable backgrounds and applies them to a view. setStateBackground calls
 * createBackground once per state, in the order normal, checked, checkable, focused, pressed,
 * selected, enabled, and shares one IntHolder that each non-null result increments. The final
 * count picks the outcome: zero leaves the view alone, one with a normal drawable sets it
 * directly, and anything else builds a StateListDrawable. Zero means "not set" for every
 * attribute, so an explicit 0, including color 0, cannot be asked for.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo

/**
 * Passes the view's context and the value to o00Oo.o0OO0oO and widens the result to Float. Radii,
 * dash lengths and the gradient radius go through here, but the stroke width calls o00Oo.o0OO0oO
 * directly because setStroke takes an Int width.
 */
internal fun toPx(parent: View, dp: Float): Float {
    return o00Oo.o0OO0oO(parent.context, dp).toFloat()
}

/**
 * Exact equality, so any non-zero int, even a fully transparent color with other bits set, counts
 * as set.
 */
internal fun Int.isZeroInt(): Boolean {
    return this == 0
}

/**
 * Exact equality, so 0.001f counts as set, while -0f equals 0f.
 */
internal fun Float.isZeroFloat(): Boolean {
    return this == 0f
}

/**
 * 设置背景
 */
public fun createBackground(
    parent: View,
    bgIndex: IntHolder = IntHolder(0),
    bgCornerRadius: Float = 0f,
    bgCornerTopLeftRadius: Float = 0f,
    bgCornerBottomLeftRadius: Float = 0f,
    bgCornerBottomRightRadius: Float = 0f,
    bgCornerTopRightRadius: Float = 0f,
    bgSolidColor: Int = 0,
    bgStrokeColor: Int = 0,
    bgStrokeWidth: Float = 0f,
    bgStrokeDashWidth: Float = 0f,
    bgStrokeDashGap: Float = 0f,
    bgGradientAngle: Int = 0,
    bgGradientType: Int = 0,
    bgStartColor: Int = 0,
    bgCenterColor: Int = 0,
    bgEndColor: Int = 0,
    bgGradientCenterX: Float = 0f,
    bgGradientCenterY: Float = 0f,
    bgGradientRadius: Float = 0f
): Drawable? {

    // If every attribute is zero there is nothing to draw: no drawable is made and bgIndex is not
    // incremented. Any single non-zero value, even only a dash gap, gives a drawable.
    if (bgCornerRadius.isZeroFloat() && bgCornerTopLeftRadius.isZeroFloat() && bgCornerBottomLeftRadius.isZeroFloat() &&
        bgCornerBottomRightRadius.isZeroFloat() && bgCornerTopRightRadius.isZeroFloat() && bgSolidColor.isZeroInt() &&
        bgStrokeColor.isZeroInt() && bgStrokeWidth.isZeroFloat() && bgStrokeDashWidth.isZeroFloat() &&
        bgStrokeDashGap.isZeroFloat() && bgGradientAngle.isZeroInt() && bgGradientType.isZeroInt() &&
        bgStartColor.isZeroInt() && bgCenterColor.isZeroInt() && bgEndColor.isZeroInt() &&
        bgGradientCenterX.isZeroFloat() && bgGradientCenterY.isZeroFloat() && bgGradientRadius.isZeroFloat()
    ) {
        return null
    }

    val drawable = GradientDrawable()

    val cornerRadii: FloatArray
    // A non-zero uniform radius overrides all four corner values. Otherwise each corner is
    // converted on its own. cornerRadii takes an x/y pair per corner in the order top-left,
    // top-right, bottom-right, bottom-left, which differs from the parameter order. For example,
    // topLeft=4 and bottomRight=2 give [tl, tl, 0, 0, br, br, 0, 0] after conversion.
    if (bgCornerRadius.isZeroFloat()) {
        val px8 = toPx(parent, bgCornerTopLeftRadius)
        val px7 = toPx(parent, bgCornerTopRightRadius)
        val px6 = toPx(parent, bgCornerBottomRightRadius)
        val px5 = toPx(parent, bgCornerBottomLeftRadius)
        cornerRadii = floatArrayOf(px8, px8, px7, px7, px6, px6, px5, px5)
    } else {
        val px = toPx(parent, bgCornerRadius)
        cornerRadii = floatArrayOf(px, px, px, px, px, px, px, px)
    }
    // Always assigned, so when every corner input is zero all eight radii are 0 and the corners
    // are square.
    drawable.cornerRadii = cornerRadii

    // A solid color wins: when bgSolidColor is non-zero, all gradient settings are ignored. The
    // gradient branch runs when any of the three colors is non-zero and always passes all three.
    // An unset center color therefore stays 0 (transparent) in the middle of the gradient.
    if (!bgSolidColor.isZeroInt()) {
        drawable.setColor(bgSolidColor)
    } else if (!bgStartColor.isZeroInt() || !bgCenterColor.isZeroInt() || !bgEndColor.isZeroInt()) {
        drawable.colors = intArrayOf(bgStartColor, bgCenterColor, bgEndColor)
        // Passed straight through as a GradientDrawable type constant. The radial check below
        // relies on 1 being RADIAL_GRADIENT.
        drawable.gradientType = bgGradientType
        // bgGradientAngle is an index, not degrees: 0 to 7 walk the eight orientations in
        // 45-degree steps from TOP_BOTTOM. For example, 6 gives LEFT_RIGHT, and 90 or -1 falls
        // back to TOP_BOTTOM.
        drawable.orientation = when (bgGradientAngle) {
            0 -> GradientDrawable.Orientation.TOP_BOTTOM
            1 -> GradientDrawable.Orientation.TR_BL
            2 -> GradientDrawable.Orientation.RIGHT_LEFT
            3 -> GradientDrawable.Orientation.BR_TL
            4 -> GradientDrawable.Orientation.BOTTOM_TOP
            5 -> GradientDrawable.Orientation.BL_TR
            6 -> GradientDrawable.Orientation.LEFT_RIGHT
            7 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.TOP_BOTTOM
        }
        // Center and radius only matter for radial gradients. A zero center coordinate falls back
        // to 0.5, the middle of the bounds, so a center on the exact edge cannot be asked for. For
        // example, centerX=0 and centerY=0.25 give setGradientCenter(0.5, 0.25).
        if (bgGradientType == 1) {
            drawable.setGradientCenter(if (bgGradientCenterX.isZeroFloat()) 0.5f else bgGradientCenterX, if (bgGradientCenterY.isZeroFloat()) 0.5f else bgGradientCenterY)
            drawable.gradientRadius = toPx(parent, bgGradientRadius)
        }
    }

    // Each drawable that passes the all-zero check is counted in the shared bgIndex before it is
    // returned. setStateBackground picks its branch from that count.
    return drawable.apply {
        bgIndex.i += 1
        // The stroke is always applied, even when its width and color are both zero. Dash width
        // and gap are converted to Floats with toPx; a dash width of 0 draws a solid line.
        setStroke(o00Oo.o0OO0oO(parent.context, bgStrokeWidth), bgStrokeColor, toPx(parent, bgStrokeDashWidth), toPx(parent, bgStrokeDashGap))
    }
}

/**
 * 单独设置背景或者多个状态的背景的组合设置
 */
public fun setStateBackground(
    parent: View,

    bgCornerRadius: Float = 0f,
    bgCornerTopLeftRadius: Float = 0f,
    bgCornerBottomLeftRadius: Float = 0f,
    bgCornerBottomRightRadius: Float = 0f,
    bgCornerTopRightRadius: Float = 0f,
    bgSolidColor: Int = 0,
    bgStrokeColor: Int = 0,
    bgStrokeWidth: Float = 0f,
    bgStrokeDashWidth: Float = 0f,
    bgStrokeDashGap: Float = 0f,
    bgGradientAngle: Int = 0,
    bgGradientType: Int = 0,
    bgStartColor: Int = 0,
    bgCenterColor: Int = 0,
    bgEndColor: Int = 0,
    bgGradientCenterX: Float = 0f,
    bgGradientCenterY: Float = 0f,
    bgGradientRadius: Float = 0f,


    bgCornerCheckedRadius: Float = 0f,
    bgCornerTopLeftCheckedRadius: Float = 0f,
    bgCornerBottomLeftCheckedRadius: Float = 0f,
    bgCornerBottomRightCheckedRadius: Float = 0f,
    bgCornerTopRightCheckedRadius: Float = 0f,
    bgSolidCheckedColor: Int = 0,
    bgStrokeCheckedColor: Int = 0,
    bgStrokeCheckedWidth: Float = 0f,
    bgStrokeCheckedDashWidth: Float = 0f,
    bgStrokeCheckedDashGap: Float = 0f,
    bgGradientCheckedAngle: Int = 0,
    bgGradientCheckedType: Int = 0,
    bgStartCheckedColor: Int = 0,
    bgCenterCheckedColor: Int = 0,
    bgEndCheckedColor: Int = 0,
    bgGradientCheckedCenterX: Float = 0f,
    bgGradientCheckedCenterY: Float = 0f,
    bgGradientCheckedRadius: Float = 0f,

    bgCornerCheckableRadius: Float = 0f,
    bgCornerTopLeftCheckableRadius: Float = 0f,
    bgCornerBottomLeftCheckableRadius: Float = 0f,
    bgCornerBottomRightCheckableRadius: Float = 0f,
    bgCornerTopRightCheckableRadius: Float = 0f,
    bgSolidCheckableColor : Int = 0,
    bgStrokeCheckableColor: Int = 0,
    bgStrokeCheckableWidth: Float = 0f,
    bgStrokeCheckableDashWidth: Float = 0f,
    bgStrokeCheckableDashGap: Float = 0f,
    bgGradientCheckableAngle: Int = 0,
    bgGradientCheckableType: Int = 0,
    bgStartCheckableColor: Int = 0,
    bgCenterCheckableColor: Int = 0,
    bgEndCheckableColor: Int = 0,
    bgGradientCheckableCenterX: Float = 0f,
    bgGradientCheckableCenterY: Float = 0f,
    bgGradientCheckableRadius: Float = 0f,

    bgCornerFocusedRadius: Float = 0f,
    bgCornerTopLeftFocusedRadius: Float = 0f,
    bgCornerBottomLeftFocusedRadius: Float = 0f,
    bgCornerBottomRightFocusedRadius: Float = 0f,
    bgCornerTopRightFocusedRadius: Float = 0f,
    bgSolidFocusedColor: Int = 0,
    bgStrokeFocusedColor: Int = 0,
    bgStrokeFocusedWidth: Float = 0f,
    bgStrokeFocusedDashWidth: Float = 0f,
    bgStrokeFocusedDashGap: Float = 0f,
    bgGradientFocusedAngle: Int = 0,
    bgGradientFocusedType: Int = 0,
    bgStartFocusedColor: Int = 0,
    bgCenterFocusedColor: Int = 0,
    bgEndFocusedColor: Int = 0,
    bgGradientFocusedCenterX: Float = 0f,
    bgGradientFocusedCenterY: Float = 0f,
    bgGradientFocusedRadius: Float = 0f,

    bgCornerPressedRadius: Float = 0f,
    bgCornerTopLeftPressedRadius: Float = 0f,
    bgCornerBottomLeftPressedRadius: Float = 0f,
    bgCornerBottomRightPressedRadius: Float = 0f,
    bgCornerTopRightPressedRadius: Float = 0f,
    bgSolidPressedColor: Int = 0,
    bgStrokePressedColor: Int = 0,
    bgStrokePressedWidth: Float = 0f,
    bgStrokePressedDashWidth: Float = 0f,
    bgStrokePressedDashGap: Float = 0f,
    bgGradientPressedAngle: Int = 0,
    bgGradientPressedType: Int = 0,
    bgStartPressedColor: Int = 0,
    bgCenterPressedColor: Int = 0,
    bgEndPressedColor: Int = 0,
    bgGradientPressedCenterX: Float = 0f,
    bgGradientPressedCenterY: Float = 0f,
    bgGradientPressedRadius: Float = 0f,

    bgCornerSelectedRadius: Float = 0f,
    bgCornerTopLeftSelectedRadius: Float = 0f,
    bgCornerBottomLeftSelectedRadius: Float = 0f,
    bgCornerBottomRightSelectedRadius: Float = 0f,
    bgCornerTopRightSelectedRadius: Float = 0f,
    bgSolidSelectedColor: Int = 0,
    bgStrokeSelectedColor: Int = 0,
    bgStrokeSelectedWidth: Float = 0f,
    bgStrokeSelectedDashWidth: Float = 0f,
    bgStrokeSelectedDashGap: Float = 0f,
    bgGradientSelectedAngle: Int = 0,
    bgGradientSelectedType: Int = 0,
    bgStartSelectedColor: Int = 0,
    bgCenterSelectedColor: Int = 0,
    bgEndSelectedColor: Int = 0,
    bgGradientSelectedCenterX: Float = 0f,
    bgGradientSelectedCenterY: Float = 0f,
    bgGradientSelectedRadius: Float = 0f,

    bgCornerEnabledRadius: Float = 0f,
    bgCornerTopLeftEnabledRadius: Float = 0f,
    bgCornerBottomLeftEnabledRadius: Float = 0f,
    bgCornerBottomRightEnabledRadius: Float = 0f,
    bgCornerTopRightEnabledRadius: Float = 0f,
    bgSolidEnabledColor: Int = 0,
    bgStrokeEnabledColor: Int = 0,
    bgStrokeEnabledWidth: Float = 0f,
    bgStrokeEnabledDashWidth: Float = 0f,
    bgStrokeEnabledDashGap: Float = 0f,
    bgGradientEnabledAngle: Int = 0,
    bgGradientEnabledType: Int = 0,
    bgStartEnabledColor: Int = 0,
    bgCenterEnabledColor: Int = 0,
    bgEndEnabledColor: Int = 0,
    bgGradientEnabledCenterX: Float = 0f,
    bgGradientEnabledCenterY: Float = 0f,
    bgGradientEnabledRadius: Float = 0f,

    normalDrawable: Drawable? = null,
    checkedDrawable: Drawable? = null,
    checkableDrawable: Drawable? = null,
    focusedDrawable: Drawable? = null,
    pressedDrawable: Drawable? = null,
    selectedDrawable: Drawable? = null,
    enabledDrawable: Drawable? = null
) {
    // One counter is shared by all seven calls. Afterwards, bgIndex.i is the number of states that
    // produced a drawable, from 0 to 7.
    val bgIndex = IntHolder(0)
    val bgNormal = createBackground(
        parent,
        bgIndex,
        bgCornerRadius,
        bgCornerTopLeftRadius,
        bgCornerBottomLeftRadius,
        bgCornerBottomRightRadius,
        bgCornerTopRightRadius,
        bgSolidColor,
        bgStrokeColor,
        bgStrokeWidth,
        bgStrokeDashWidth,
        bgStrokeDashGap,
        bgGradientAngle,
        bgGradientType,
        bgStartColor,
        bgCenterColor,
        bgEndColor,
        bgGradientCenterX,
        bgGradientCenterY,
        bgGradientRadius
    )
    // Each state uses only its own attribute set and inherits nothing from normal. A pressed state
    // given only a color therefore gets square corners and no stroke, even when normal is rounded.
    val bgChecked = createBackground(
        parent,
        bgIndex,
        bgCornerCheckedRadius,
        bgCornerTopLeftCheckedRadius,
        bgCornerBottomLeftCheckedRadius,
        bgCornerBottomRightCheckedRadius,
        bgCornerTopRightCheckedRadius,
        bgSolidCheckedColor,
        bgStrokeCheckedColor,
        bgStrokeCheckedWidth,
        bgStrokeCheckedDashWidth,
        bgStrokeCheckedDashGap,
        bgGradientCheckedAngle,
        bgGradientCheckedType,
        bgStartCheckedColor,
        bgCenterCheckedColor,
        bgEndCheckedColor,
        bgGradientCheckedCenterX,
        bgGradientCheckedCenterY,
        bgGradientCheckedRadius
    )
    val bgCheckable = createBackground(
        parent,
        bgIndex,
        bgCornerCheckableRadius,
        bgCornerTopLeftCheckableRadius,
        bgCornerBottomLeftCheckableRadius,
        bgCornerBottomRightCheckableRadius,
        bgCornerTopRightCheckableRadius,
        bgSolidCheckableColor,
        bgStrokeCheckableColor,
        bgStrokeCheckableWidth,
        bgStrokeCheckableDashWidth,
        bgStrokeCheckableDashGap,
        bgGradientCheckableAngle,
        bgGradientCheckableType,
        bgStartCheckableColor,
        bgCenterCheckableColor,
        bgEndCheckableColor,
        bgGradientCheckableCenterX,
        bgGradientCheckableCenterY,
        bgGradientCheckableRadius
    )
    val bgFocused = createBackground(
        parent,
        bgIndex,
        bgCornerFocusedRadius,
        bgCornerTopLeftFocusedRadius,
        bgCornerBottomLeftFocusedRadius,
        bgCornerBottomRightFocusedRadius,
        bgCornerTopRightFocusedRadius,
        bgSolidFocusedColor,
        bgStrokeFocusedColor,
        bgStrokeFocusedWidth,
        bgStrokeFocusedDashWidth,
        bgStrokeFocusedDashGap,
        bgGradientFocusedAngle,
        bgGradientFocusedType,
        bgStartFocusedColor,
        bgCenterFocusedColor,
        bgEndFocusedColor,
        bgGradientFocusedCenterX,
        bgGradientFocusedCenterY,
        bgGradientFocusedRadius
    )
    // Pressed, selected and enabled follow the same pattern. Only the StateListDrawable entry each
    // is added under differs.
    val bgPressed = createBackground(
        parent,
        bgIndex,
        bgCornerPressedRadius,
        bgCornerTopLeftPressedRadius,
        bgCornerBottomLeftPressedRadius,
        bgCornerBottomRightPressedRadius,
        bgCornerTopRightPressedRadius,
        bgSolidPressedColor,
        bgStrokePressedColor,
        bgStrokePressedWidth,
        bgStrokePressedDashWidth,
        bgStrokePressedDashGap,
        bgGradientPressedAngle,
        bgGradientPressedType,
        bgStartPressedColor,
        bgCenterPressedColor,
        bgEndPressedColor,
        bgGradientPressedCenterX,
        bgGradientPressedCenterY,
        bgGradientPressedRadius
    )
    val bgSelected = createBackground(
        parent,
        bgIndex,
        bgCornerSelectedRadius,
        bgCornerTopLeftSelectedRadius,
        bgCornerBottomLeftSelectedRadius,
        bgCornerBottomRightSelectedRadius,
        bgCornerTopRightSelectedRadius,
        bgSolidSelectedColor,
        bgStrokeSelectedColor,
        bgStrokeSelectedWidth,
        bgStrokeSelectedDashWidth,
        bgStrokeSelectedDashGap,
        bgGradientSelectedAngle,
        bgGradientSelectedType,
        bgStartSelectedColor,
        bgCenterSelectedColor,
        bgEndSelectedColor,
        bgGradientSelectedCenterX,
        bgGradientSelectedCenterY,
        bgGradientSelectedRadius
    )
    val bgEnabled = createBackground(
        parent,
        bgIndex,
        bgCornerEnabledRadius,
        bgCornerTopLeftEnabledRadius,
        bgCornerBottomLeftEnabledRadius,
        bgCornerBottomRightEnabledRadius,
        bgCornerTopRightEnabledRadius,
        bgSolidEnabledColor,
        bgStrokeEnabledColor,
        bgStrokeEnabledWidth,
        bgStrokeEnabledDashWidth,
        bgStrokeEnabledDashGap,
        bgGradientEnabledAngle,
        bgGradientEnabledType,
        bgStartEnabledColor,
        bgCenterEnabledColor,
        bgEndEnabledColor,
        bgGradientEnabledCenterX,
        bgGradientEnabledCenterY,
        bgGradientEnabledRadius
    )

    // No state produced a drawable, so parent.background is left unchanged.
    if (bgIndex.i == 0) return

    // The StateListDrawable is skipped only when the single drawable is the normal one. A single
    // drawable from another state still goes through the else branch, so it shows only while that
    // state is active.
    if (bgIndex.i == 1 && bgNormal != null) {
        parent.background = bgNormal
    } else {
        // A StateListDrawable uses the first entry whose states match the view, so insertion order
        // is priority: checked beats checkable, focused, pressed, selected and enabled. Because
        // state_enabled matches any enabled view, pressed or selected backgrounds never show on an
        // enabled view when an enabled drawable is also set.
        val stateListDrawable = StateListDrawable().apply {
            bgChecked?.run { addState(intArrayOf(android.R.attr.state_checked), this) }
            bgCheckable?.run { addState(intArrayOf(android.R.attr.state_checkable), this) }
            bgFocused?.run { addState(intArrayOf(android.R.attr.state_focused), this) }
            bgPressed?.run { addState(intArrayOf(android.R.attr.state_pressed), this) }
            bgSelected?.run { addState(intArrayOf(android.R.attr.state_selected), this) }
            bgEnabled?.run { addState(intArrayOf(android.R.attr.state_enabled), this) }
            // The state set {0} matches every state, so this entry is the default and is added
            // last. With no normal drawable, the view's current background is read before it is
            // replaced below and reused as the default. A repeated call therefore nests the
            // earlier StateListDrawable. If the view had no background, states with no match draw
            // nothing.
            bgNormal?.run { addState(intArrayOf(0), this) } ?: ((parent.background)?.run { addState(intArrayOf(0), this) })
        }
        parent.background = stateListDrawable
    }

}
