package app.scenes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.store.entries.NamedAction
import app.cleanup.junkdetail.TaskBinding
import app.scenes.R
import app.ui.base2.BaseBindingAdapter

/** Rows of a scene's clean-up steps: the step's name, a progress mark while it runs, a check once it is done. */
class SceneTaskAdapter : BaseBindingAdapter<NamedAction>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder =
        TaskViewHolder(layoutInflater.inflate(R.layout.scenes_item_task, viewGroup, false))

    class TaskViewHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(obj: Any) {
            obj as NamedAction
            (binding as TaskBinding).apply {
                title.text = obj.name
                icon.visibility = if (obj.state == 3) View.VISIBLE else View.GONE
                extra.visibility = if (obj.state == 2) View.VISIBLE else View.GONE
            }
        }
    }
}
