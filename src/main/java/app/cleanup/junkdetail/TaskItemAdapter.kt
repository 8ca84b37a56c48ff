/*
 * Binds each ActionHandler item, imported here as OnlineConfig, to a row inflated from
 * scenes_item_task. The row shows the item's key as its title and, depending on the item's state,
 * either an icon or an extra view. Binding goes through the base adapter's binding object, cast to
 * TaskBinding.
 */
package app.cleanup.junkdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scenes.R
import app.cleanup.junkdetail.TaskBinding
import app.scenes.model.ActionHandler as OnlineConfig
import app.ui.base2.BaseBindingAdapter

class TaskItemAdapter : BaseBindingAdapter<OnlineConfig>() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
    ): RecyclerView.ViewHolder = TaskViewHolder(
        layoutInflater.inflate(
            R.layout.scenes_item_task,
            viewGroup,
            false
        )
    )
    inner class TaskViewHolder(view: View) : BindingViewHolder(view) {
        override fun bindData(obj: Any)  {
            obj as OnlineConfig
            (binding as TaskBinding).apply {
                title.text = obj.key
                // State 2 shows only extra, state 3 shows only icon, and any other state hides
                // both. Each branch sets both visibilities, so a recycled row keeps nothing from
                // the item it showed before.
                when(obj.state){
                    2->{
                        icon.visibility = View.GONE
                        extra.visibility = View.VISIBLE
                    }
                    3->{
                        icon.visibility = View.VISIBLE
                        extra.visibility = View.GONE
                    }
                    else->{
                        icon.visibility = View.GONE
                        extra.visibility = View.GONE
                    }
                }
                
            }

        }
    }
}
