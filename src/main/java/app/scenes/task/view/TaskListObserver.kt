/*
 * Pushes each emitted list into the fragment's shared adapter and redraws every row. The adapter
 * is attached only when the RecyclerView has none yet.
 */
package app.scenes.task.view

import androidx.lifecycle.Observer
import app.cache.disk.databinding.SceneTaskBinding

internal class TaskListObserver(val fragment: SceneTaskFragment): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data = value as List<Any>
        val binding = fragment.rootBinding as SceneTaskBinding
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = fragment.binding
        }

        fragment.binding.setData(data)
        fragment.binding.notifyDataSetChanged()
    }

}
