package app.ui.scenes.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataAdapter
import app.catalog.store.entries.AppInfo
import app.cache.disk.R

/** One cell of the APK grid: the app's icon and name. */
class PreApkItemVB : DataAdapter<AppInfo, PreApkItemVB.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.requireViewById(R.id.iv_app_icon)
        val name: TextView = view.requireViewById(R.id.tv_app_name)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): Holder =
        Holder(layoutInflater.inflate(R.layout.nf_item_pre_apk, viewGroup, false))

    override fun onBindViewHolder(holder: Holder, data: AppInfo) {
        holder.icon.setImageDrawable(data.icon)
        holder.name.text = data.appName
    }
}
