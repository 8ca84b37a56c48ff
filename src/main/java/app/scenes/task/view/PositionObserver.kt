/*
 * Refreshes one adapter row per emitted position. Null becomes -1, so only positions from 0 up to
 * itemCount - 1 reach notifyItemChanged.
 */
package app.scenes.task.view

import androidx.lifecycle.Observer

/**
 * 收到的位置有效时，刷新该位置的条目
 */
internal class PositionObserver(val fragment: SceneTaskFragment): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val position = (value as Int?) ?: -1
        val itemCount = fragment.binding.itemCount
        if (position >= 0 && itemCount > position) {
            fragment.binding.notifyItemChanged(position)
        }
    } }
