package app.folder.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.folder.R
import app.wallpaper.model.category.CategoryGroup
import com.bumptech.glide.Glide

/** The photo folders of the change-background picker: cover, name and count; a tap picks the folder. */
class FolderAdapter(val activity: Activity, val folders: List<CategoryGroup>) :
    RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    var selectedIndex = 0
    var callback: OnFolderClickListener? = null

    class FolderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.requireViewById(R.id.item_folder_cover)
        val name: TextView = view.requireViewById(R.id.item_folder_name)
        val selected: View = view.requireViewById(R.id.item_folder_selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder =
        FolderViewHolder(LayoutInflater.from(activity).inflate(R.layout.change_bg_item_folder, parent, false))

    override fun getItemCount(): Int = folders.size

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val item = folders[position]
        holder.name.text = "${item.title} (${item.items.size})"
        item.items.firstOrNull { it.categoryId == 1 }?.let { Glide.with(holder.cover).load(it.label).into(holder.cover) }
        holder.selected.visibility = if (position == selectedIndex) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(ItemClickListener(this, holder, item))
    }
}
