package app.module.registry

import androidx.fragment.app.Fragment
import app.catalog.store.entries.ItemGroup
import app.catalog.store.entries.TextRecord
import app.common.util.text.span.style.SpanHelper
import app.functional.PairConsumer
import app.ui.scenes.pre.ScenesPreFragment

/**
 * One popup scene: its texts ([createScope], made once and kept in [cachedScope]), its icon, whether it applies,
 * and the page ([findFragment]) that shows it and answers through the callback (the generic pre-page unless the
 * scene has its own).
 */
abstract class ScenePresenter {

    val cachedScope: TextRecord by lazy { createScope() }

    abstract fun createScope(): TextRecord

    open val iconResId: Int
        get() = 0

    open fun isApplicable(target: Any?): Boolean = true

    open fun findFragment(resultCallback: PairConsumer<Fragment, Boolean>): Fragment =
        ScenesPreFragment.newInstance(resultCallback)

    /** Called when the scene page's action button is pressed. */
    open fun onActionClick() {}

    /** Whether the scene applies to the event's argument (the popup flow asks off the main thread). */
    open suspend fun checkAvailability(args: Any?): Boolean = isApplicable(args)

    /** The clean-up steps the scene runs after its page, or null. */
    open val binder: ItemGroup?
        get() = null

    /** [text] with each of [parts] shown in [color] (the scenes highlight a size or a count). */
    protected fun highlightParts(text: String, color: Int, vararg parts: String): CharSequence =
        SpanHelper.highlight(text, parts, color)
}
